package flexi.movil.client.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Custom scope for Activities
 */

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
