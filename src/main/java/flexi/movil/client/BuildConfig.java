package flexi.movil.client;

import java.util.Date;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "flexi.movil.client";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 22;
  public static final String VERSION_NAME = "1.22";
  public static final String API_ENDPOINT = "https://api.provider.example";
  public static final String DEMO_LOGIN = "";
  public static final String DEMO_PASSWORD = "";
  public static final Date buildTime = new Date(1587368430462L);
}
