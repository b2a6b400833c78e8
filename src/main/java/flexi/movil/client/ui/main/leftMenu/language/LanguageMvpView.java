/*
 * Callbacks through which the presenter marks the chosen language and reports a finished change.
 */
package flexi.movil.client.ui.main.leftMenu.language;

import flexi.movil.client.ui.base.MvpView;

public interface LanguageMvpView extends MvpView {
  void setEnglishChecked();

  void setSpanishChecked();

  void onChangedLanguage();
}
