/*
 * Presenter contract for the language screen: marking, reading and setting the app language.
 */
package flexi.movil.client.ui.main.leftMenu.language;

import flexi.movil.client.ui.base.MvpPresenter;

public interface LanguageMvpPresenter<V extends LanguageMvpView> extends MvpPresenter<V> {
  void init();

  String getAppLanguage();

  void setAppLanguage(String newLanguage);
}
