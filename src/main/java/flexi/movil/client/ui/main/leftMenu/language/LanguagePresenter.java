/*
 * Reads and writes the app language through LocaleHelper, and tells the view which option to mark
 * or that a change is done.
 */
package flexi.movil.client.ui.main.leftMenu.language;

import flexi.movil.client.data.DataManager;
import flexi.movil.client.ui.base.BasePresenter;
import flexi.movil.client.utils.LocaleHelper;
import flexi.movil.client.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class LanguagePresenter<V extends LanguageMvpView> extends BasePresenter<V>
    implements LanguageMvpPresenter<V> {

  /**
   * These are final and set from literals, so they are constant expressions, which lets the switch
   * below use them as case labels.
   */
  public final String EN = "en";
  public final String ES = "es";

  @Inject
  public LanguagePresenter(DataManager dataManager,
      SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    super(dataManager, schedulerProvider, compositeDisposable);
  }

  @Override
  public void init() {
    // Any language other than en or es marks English.
    switch (LocaleHelper.getAppLanguage()) {
      case EN:
        getMvpView().setEnglishChecked();
        break;
      case ES:
        getMvpView().setSpanishChecked();
        break;
      default:
        getMvpView().setEnglishChecked();
        break;
    }
  }

  @Override
  public String getAppLanguage() {
    return LocaleHelper.getAppLanguage();
  }

  @Override
  public void setAppLanguage(String newLanguage) {
    // The language is stored before the view is told, so the view's locale comparison sees the new
    // value.
    LocaleHelper.setAppLanguage(newLanguage);

    getMvpView().onChangedLanguage();
  }
}
