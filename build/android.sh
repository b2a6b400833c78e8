#!/bin/bash
# Unpacks the AARs that Maven copied (classes onto the class path, res to aapt) and runs Debian's
# aapt to make R (final ids) for the app and every library with resources, plus the binary
# resources file that Robolectric loads.
set -euo pipefail
target="$1"
out="$target/android"
framework=/usr/share/android-framework-res/framework-res.apk

rm -rf "$out/unpacked" "$out/r"
mkdir -p "$out/unpacked" "$out/r" "$target/classes" "$target/test-classes"

res_dirs=()
# The library stand-ins in stubs/ have resources of their own.
packages=(com.github.lzyzsd.circleprogress)
for aar in "$out"/aar/all/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$out/unpacked/$name"
    unzip -qo "$aar" -d "$dir"
    # Classes of an AAR that only the tests bring go to the test class path.
    classes="$target/classes"
    [ -f "$out/aar/main/$name.aar" ] || classes="$target/test-classes"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qqo "$jar" -d "$classes"
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_dirs+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml \
    -S src/main/res -S stubs/res "${res_dirs[@]}" \
    -I "$framework" \
    -J "$out/r" \
    -F "$out/resources.ap_" \
    --custom-package flexi.movil.client \
    --extra-packages "$extra"
