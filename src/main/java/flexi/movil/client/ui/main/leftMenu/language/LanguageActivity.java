/*
 * Screen for choosing English or Spanish. A tap goes to the presenter, which stores the language
 * and calls back onChangedLanguage. The activity then finishes with a result telling the caller
 * whether the app locale actually changed. On start, the presenter marks the current language
 * through setEnglishChecked or setSpanishChecked.
 */
package flexi.movil.client.ui.main.leftMenu.language;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import flexi.movil.client.R;
import flexi.movil.client.ui.base.BaseActivity;
import flexi.movil.client.utils.LocaleHelper;

import java.util.Locale;

import javax.inject.Inject;

public class LanguageActivity extends BaseActivity implements LanguageMvpView {

  public static final int LANGUAGE_REQUEST_CODE = 2;
  public static final String LANGUAGE_IS_CHANGED_KEY = "language_is_changed";

  @Inject
  LanguageMvpPresenter<LanguageMvpView> presenter;

  @BindView(R.id.title_toolbar)
  TextView title;
  @BindView(R.id.checkbox_english)
  ImageView checkboxEnglish;
  @BindView(R.id.checkbox_spanish)
  ImageView checkboxSpanish;
  @BindView(R.id.toolbar)
  Toolbar toolbar;

  /**
   * Captured when the activity object is created, before any choice, so it can be compared with
   * the locale after a change.
   */
  private final Locale initialLocale = LocaleHelper.getAppLocale();

  @OnClick(R.id.layout_english)
  void onClickEnglish() {
    presenter.setAppLanguage(LocaleHelper.EN);
  }

  @OnClick(R.id.layout_spanish)
  void onClickSpanish() {
    presenter.setAppLanguage(LocaleHelper.ES);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_language);

    getActivityComponent().inject(this);
    setUnBinder(ButterKnife.bind(this));

    // Attaching must come before setUp, because setUp calls presenter.init, which talks to the
    // view.
    presenter.onAttach(this);

    setUp();

  }

  @Override
  protected void setUp() {
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    presenter.init();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // Leaving through the home button finishes without setResult, so the caller gets
      // RESULT_CANCELED and no change flag.
      case android.R.id.home:
        finish();
        break;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void setEnglishChecked() {
    checkboxEnglish.setVisibility(View.VISIBLE);
    checkboxSpanish.setVisibility(View.INVISIBLE);
  }

  @Override
  public void setSpanishChecked() {
    checkboxEnglish.setVisibility(View.INVISIBLE);
    checkboxSpanish.setVisibility(View.VISIBLE);
  }

  @Override
  public void onChangedLanguage() {
    Intent intent = new Intent();
    // Choosing the language already in use still finishes the screen, with the flag false.
    intent.putExtra(LANGUAGE_IS_CHANGED_KEY, !initialLocale.equals(LocaleHelper.getAppLocale()));
    setResult(RESULT_OK, intent);
    finish();
  }

  @Override
  protected void onDestroy() {
    // Detaching before the superclass teardown keeps the presenter from holding on to this view.
    presenter.onDetach();
    super.onDestroy();
  }
}
