/*
 * Fills LanguageActivity's presenter field with the value the Provider returns at the moment of
 * the call. injectMembers rejects a null activity with a NullPointerException. The static
 * injectPresenter does the same assignment without that check, so the caller must pass a non-null
 * activity.
 */
package flexi.movil.client.ui.main.leftMenu.language;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanguageActivity_MembersInjector implements MembersInjector<LanguageActivity> {
  private final Provider<LanguageMvpPresenter<LanguageMvpView>> presenterProvider;

  public LanguageActivity_MembersInjector(
      Provider<LanguageMvpPresenter<LanguageMvpView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LanguageActivity> create(
      Provider<LanguageMvpPresenter<LanguageMvpView>> presenterProvider) {
    return new LanguageActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LanguageActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(LanguageActivity instance,
      Provider<LanguageMvpPresenter<LanguageMvpView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
