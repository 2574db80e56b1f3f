/*
 * Shows an overlay calculator and acts as the CalculatorDisplay that a CalculatorController writes
 * to. The constructor inflates calculator_view, finds twenty buttons, a delete icon and the input
 * field, and fails on the first one missing. It then builds the controller with this view as its
 * display, gives every key a CalculatorClickListener with its own integer code, and seeds the
 * field from the stored prefs_calculator_result value read through a content provider. The
 * controller calls back into setValue, which shows a result and stores it under that key, and into
 * setFormula, which only shows text. setValueDouble formats a number and passes it through the
 * controller.
 */
package com.ixvinix.overlay.view.overlay;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import calculator.CalculatorController;
import calculator.CalculatorImpl;
import calculator.CalculatorDisplay;

import core.AppContext;

import com.ixvinix.overlay.OverlaysApp;
import com.ixvinix.overlay.R;
import com.ixvinix.overlay.model.provider.preferences.MultiProvider;
import com.bumptech.glide.d_2;

import app.overlay.listeners.CalculatorClickListener;
import app.overlay.listeners.OverlayCallback;

import app.overlay.model.OverlayConfig;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import l5.StringFormatter;

import lf.g_2;

import app.overlay.support.Prefs;

import app.view.binding.CalculatorViewBinding;

import app.views.ViewFinder;

public final class CalculatorView extends BaseMenuView implements OverlayCallback, View.OnClickListener, CalculatorDisplay {
	/**
	 * Built with this view as its display, so its output comes back through setValue and
	 * setFormula; setValueDouble also drives it directly.
	 */
	public final CalculatorController calculator;
	/** The key listeners' view of the same controller. */
	public final CalculatorImpl calculatorImpl;
	/**
	 * Assigned once, only after every lookup succeeds, and read by every display method.
	 */
	public final CalculatorViewBinding calculatorBinding;
	public static final int INITIAL_VALUE = 0;

	public CalculatorView(Context context) {
		this(context, null);
	}

	public CalculatorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		View inflate = LayoutInflater.from(getContext()).inflate(R.layout.calculator_view, this,
				false);
		addView(inflate);
		AppCompatButton buttonC = (AppCompatButton) ViewFinder.findChildViewById(R.id.calculator_view_button_c, inflate);
		AppCompatButton buttonDecimal = (AppCompatButton) ViewFinder.findChildViewById(R.id.calculator_view_button_decimal, inflate);
		AppCompatButton buttonDivide = (AppCompatButton) ViewFinder.findChildViewById(R.id.calculator_view_button_divide, inflate);
		AppCompatButton buttonEight = (AppCompatButton) ViewFinder.findChildViewById(R.id.calculator_view_button_eight, inflate);
		AppCompatButton buttonEquals = (AppCompatButton) ViewFinder.findChildViewById(R.id.calculator_view_button_equals, inflate);
		AppCompatButton buttonFive = (AppCompatButton) ViewFinder.findChildViewById(R.id.calculator_view_button_five, inflate);
		AppCompatButton buttonFour = (AppCompatButton) ViewFinder.findChildViewById(R.id.calculator_view_button_four, inflate);
		AppCompatButton buttonMinus = (AppCompatButton) ViewFinder.findChildViewById(R.id.calculator_view_button_minus, inflate);
		AppCompatButton buttonMultiply = (AppCompatButton) ViewFinder.findChildViewById(R.id.calculator_view_button_multiply, inflate);
		AppCompatButton buttonNine = (AppCompatButton) ViewFinder.findChildViewById(R.id.calculator_view_button_nine, inflate);
		AppCompatButton buttonOne = (AppCompatButton) ViewFinder.findChildViewById(R.id.calculator_view_button_one, inflate);
		AppCompatButton buttonPerc = (AppCompatButton) ViewFinder.findChildViewById(R.id.calculator_view_button_perc, inflate);
		AppCompatButton buttonPlus = (AppCompatButton) ViewFinder.findChildViewById(R.id.calculator_view_button_plus, inflate);
		AppCompatButton buttonPm = (AppCompatButton) ViewFinder.findChildViewById(R.id.calculator_view_button_pm, inflate);
		AppCompatButton buttonSeven = (AppCompatButton) ViewFinder.findChildViewById(R.id.calculator_view_button_seven, inflate);
		AppCompatButton buttonSix = (AppCompatButton) ViewFinder.findChildViewById(R.id.calculator_view_button_six, inflate);
		AppCompatButton buttonSqrRoot = (AppCompatButton) ViewFinder.findChildViewById(R.id.calculator_view_button_sqrRoot, inflate);
		AppCompatButton buttonThree = (AppCompatButton) ViewFinder.findChildViewById(R.id.calculator_view_button_three, inflate);
		AppCompatButton buttonTwo = (AppCompatButton) ViewFinder.findChildViewById(R.id.calculator_view_button_two, inflate);
		AppCompatButton buttonZero = (AppCompatButton) ViewFinder.findChildViewById(R.id.calculator_view_button_zero, inflate);
		AppCompatImageView deleteButton = (AppCompatImageView) ViewFinder.findChildViewById(R.id.calculator_view_c_delete, inflate);
		EditText inputText = (EditText) ViewFinder.findChildViewById(R.id.calculator_view_edit_text_input, inflate);
		// Report the first required view that is missing from the layout
		int missingId = 0;
		// The checks follow the lookup order and stop at the first null, so if both decimal and
		// eight are missing only decimal is named. A missingId of 0 means nothing is missing,
		// which works because generated resource ids are never 0.
		if (buttonC == null) {
			missingId = R.id.calculator_view_button_c;
		} else if (buttonDecimal == null) {
			missingId = R.id.calculator_view_button_decimal;
		} else if (buttonDivide == null) {
			missingId = R.id.calculator_view_button_divide;
		} else if (buttonEight == null) {
			missingId = R.id.calculator_view_button_eight;
		} else if (buttonEquals == null) {
			missingId = R.id.calculator_view_button_equals;
		} else if (buttonFive == null) {
			missingId = R.id.calculator_view_button_five;
		} else if (buttonFour == null) {
			missingId = R.id.calculator_view_button_four;
		} else if (buttonMinus == null) {
			missingId = R.id.calculator_view_button_minus;
		} else if (buttonMultiply == null) {
			missingId = R.id.calculator_view_button_multiply;
		} else if (buttonNine == null) {
			missingId = R.id.calculator_view_button_nine;
		} else if (buttonOne == null) {
			missingId = R.id.calculator_view_button_one;
		} else if (buttonPerc == null) {
			missingId = R.id.calculator_view_button_perc;
		} else if (buttonPlus == null) {
			missingId = R.id.calculator_view_button_plus;
		} else if (buttonPm == null) {
			missingId = R.id.calculator_view_button_pm;
		} else if (buttonSeven == null) {
			missingId = R.id.calculator_view_button_seven;
		} else if (buttonSix == null) {
			missingId = R.id.calculator_view_button_six;
		} else if (buttonSqrRoot == null) {
			missingId = R.id.calculator_view_button_sqrRoot;
		} else if (buttonThree == null) {
			missingId = R.id.calculator_view_button_three;
		} else if (buttonTwo == null) {
			missingId = R.id.calculator_view_button_two;
		} else if (buttonZero == null) {
			missingId = R.id.calculator_view_button_zero;
		} else if (deleteButton == null) {
			missingId = R.id.calculator_view_c_delete;
		} else if (inputText == null) {
			missingId = R.id.calculator_view_edit_text_input;
		}
		if (missingId != 0) {
			throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
		}
		LinearLayout root = (LinearLayout) inflate;
		// The constructor's argument order must match CalculatorViewBinding's parameters, because
		// the field names used below depend on it.
		this.calculatorBinding = new CalculatorViewBinding(buttonC, buttonDecimal, buttonDivide, buttonEight,
				buttonEquals, buttonFive, buttonFour, buttonMinus, buttonMultiply, buttonNine, buttonOne,
				buttonPerc, buttonPlus, buttonPm, buttonSeven, buttonSix, buttonSqrRoot, buttonThree,
				buttonTwo, buttonZero, deleteButton, inputText);
		Context context2 = getContext();
		g_2.d("getContext(...)", context2);
		// The controller and its CalculatorImpl wrapper are created before any listener is
		// attached, so both fields are set by the time a key can be tapped.
		CalculatorController calculatorController = new CalculatorController(this, context2);
		this.calculator = calculatorController;
		this.calculatorImpl = new CalculatorImpl(calculatorController);
		// The binding was just assigned a new object, so each nested null check passes, and each
		// matching else branch ending in throw null is never reached here.
		CalculatorViewBinding calculatorViewBinding = this.calculatorBinding;
		if (calculatorViewBinding != null) {
			// Each key's integer code is what its listener acts on, and the codes do not follow
			// digit order: zero 0, one 2, two 4, three to eight 5 to 10, nine 12. Keep each button
			// with its code when editing.
			calculatorViewBinding.buttonZero.setOnClickListener(new CalculatorClickListener(this, 0));
			CalculatorViewBinding calculatorViewBinding2 = this.calculatorBinding;
			if (calculatorViewBinding2 != null) {
				calculatorViewBinding2.buttonOne.setOnClickListener(new CalculatorClickListener(this, 2));
				CalculatorViewBinding calculatorViewBinding3 = this.calculatorBinding;
				if (calculatorViewBinding3 != null) {
					calculatorViewBinding3.buttonTwo.setOnClickListener(new CalculatorClickListener(this, 4));
					CalculatorViewBinding calculatorViewBinding4 = this.calculatorBinding;
					if (calculatorViewBinding4 != null) {
						calculatorViewBinding4.buttonThree.setOnClickListener(new CalculatorClickListener(this, 5));
						CalculatorViewBinding calculatorViewBinding5 = this.calculatorBinding;
						if (calculatorViewBinding5 != null) {
							calculatorViewBinding5.buttonFour.setOnClickListener(new CalculatorClickListener(this, 6));
							CalculatorViewBinding calculatorViewBinding6 = this.calculatorBinding;
							if (calculatorViewBinding6 != null) {
								calculatorViewBinding6.buttonFive.setOnClickListener(new CalculatorClickListener(this, 7));
								CalculatorViewBinding calculatorViewBinding7 = this.calculatorBinding;
								if (calculatorViewBinding7 != null) {
									calculatorViewBinding7.buttonSix.setOnClickListener(new CalculatorClickListener(this, 8));
									CalculatorViewBinding calculatorViewBinding8 = this.calculatorBinding;
									if (calculatorViewBinding8 != null) {
										calculatorViewBinding8.buttonSeven.setOnClickListener(new CalculatorClickListener(this, 9));
										CalculatorViewBinding calculatorViewBinding9 = this.calculatorBinding;
										if (calculatorViewBinding9 != null) {
											calculatorViewBinding9.buttonEight.setOnClickListener(new CalculatorClickListener(this, 10));
											CalculatorViewBinding calculatorViewBinding10 = this.calculatorBinding;
											if (calculatorViewBinding10 != null) {
												calculatorViewBinding10.buttonNine.setOnClickListener(new CalculatorClickListener(this, 12));
												CalculatorViewBinding calculatorViewBinding11 = this.calculatorBinding;
												if (calculatorViewBinding11 != null) {
													// Plus takes 11, between eight (10) and nine (12);
													// minus, multiply, divide, plus-minus, percent,
													// square root, equals and decimal then run from 13
													// to 20.
													calculatorViewBinding11.buttonPlus.setOnClickListener(new CalculatorClickListener(this, 11));
													CalculatorViewBinding calculatorViewBinding12 = this.calculatorBinding;
													if (calculatorViewBinding12 != null) {
														calculatorViewBinding12.buttonMinus.setOnClickListener(new CalculatorClickListener(this, 13));
														CalculatorViewBinding calculatorViewBinding13 = this.calculatorBinding;
														if (calculatorViewBinding13 != null) {
															calculatorViewBinding13.buttonMultiply.setOnClickListener(new CalculatorClickListener(this, 14));
															CalculatorViewBinding calculatorViewBinding14 = this.calculatorBinding;
															if (calculatorViewBinding14 != null) {
																calculatorViewBinding14.buttonDivide.setOnClickListener(new CalculatorClickListener(this, 15));
																CalculatorViewBinding calculatorViewBinding15 = this.calculatorBinding;
																if (calculatorViewBinding15 != null) {
																	calculatorViewBinding15.buttonPm.setOnClickListener(new CalculatorClickListener(this, 16));
																	CalculatorViewBinding calculatorViewBinding16 = this.calculatorBinding;
																	if (calculatorViewBinding16 != null) {
																		calculatorViewBinding16.buttonPerc.setOnClickListener(new CalculatorClickListener(this, 17));
																		CalculatorViewBinding calculatorViewBinding17 = this.calculatorBinding;
																		if (calculatorViewBinding17 != null) {
																			calculatorViewBinding17.buttonSqrRoot.setOnClickListener(new CalculatorClickListener(this, 18));
																			CalculatorViewBinding calculatorViewBinding18 = this.calculatorBinding;
																			if (calculatorViewBinding18 != null) {
																				calculatorViewBinding18.buttonEquals.setOnClickListener(new CalculatorClickListener(this, 19));
																				CalculatorViewBinding calculatorViewBinding19 = this.calculatorBinding;
																				if (calculatorViewBinding19 != null) {
																					calculatorViewBinding19.buttonDecimal.setOnClickListener(new CalculatorClickListener(this, 20));
																					CalculatorViewBinding calculatorViewBinding20 = this.calculatorBinding;
																					if (calculatorViewBinding20 != null) {
																						// Delete and C take the two leftover codes, 1 and 3.
																						calculatorViewBinding20.deleteButton.setOnClickListener(new CalculatorClickListener(this, 1));
																						CalculatorViewBinding calculatorViewBinding21 = this.calculatorBinding;
																						if (calculatorViewBinding21 != null) {
																							calculatorViewBinding21.buttonC.setOnClickListener(new CalculatorClickListener(this, 3));
																							CalculatorViewBinding calculatorViewBinding22 = this.calculatorBinding;
																							if (calculatorViewBinding22 != null) {
																								SharedPreferences preferences = Prefs.preferences;
																								int providerCode = MultiProvider.code;
																								// "0" is what the field shows when the provider
																								// returns no cursor or no row, or when the stored
																								// value is "unset" or "0".
																								String str = "0";
																								Uri prefsUri = d_2.e(1, "0", "prefs_calculator_result");
																								OverlaysApp app = OverlaysApp.instance;
																								// Read through the app-wide context's content
																								// resolver rather than this view's context; the
																								// returned cursor may be null.
																								Cursor query = AppContext.get().getContentResolver().query(prefsUri, null, null, null, null, null);
																								if (query != null && query.moveToFirst()) {
																									// The row must have a "value" column, or
																									// getColumnIndexOrThrow throws
																									// IllegalArgumentException and construction fails.
																									String string = query.getString(query.getColumnIndexOrThrow("value"));
																									// For example, a stored "42.5" appears in the field,
																									// while a stored "unset" leaves "0".
																									if (!g_2.a(string, "unset") && !g_2.a(string, "0")) {
																										str = string;
																									}
																									query.close();
																								}
																								calculatorViewBinding22.inputText.setText(str);
																								return;
																							}
																							g_2.h("binding");
																							throw null;
																						}
																						g_2.h("binding");
																						throw null;
																					}
																					g_2.h("binding");
																					throw null;
																				}
																				g_2.h("binding");
																				throw null;
																			}
																			g_2.h("binding");
																			throw null;
																		}
																		g_2.h("binding");
																		throw null;
																	}
																	g_2.h("binding");
																	throw null;
																}
																g_2.h("binding");
																throw null;
															}
															g_2.h("binding");
															throw null;
														}
														g_2.h("binding");
														throw null;
													}
													g_2.h("binding");
													throw null;
												}
												g_2.h("binding");
												throw null;
											}
											g_2.h("binding");
											throw null;
										}
										g_2.h("binding");
										throw null;
									}
									g_2.h("binding");
									throw null;
								}
								g_2.h("binding");
								throw null;
							}
							g_2.h("binding");
							throw null;
						}
						g_2.h("binding");
						throw null;
					}
					g_2.h("binding");
					throw null;
				}
				g_2.h("binding");
				throw null;
			}
			g_2.h("binding");
			throw null;
		}
		g_2.h("binding");
		throw null;
	}

	/**
	 * Overrides BaseMenuView.onClick without calling super, so a menu-button tap never reaches
	 * onMenuButtonClicked for this view; the calculator keys use their own listeners.
	 */
	@Override
	public void onClick(View v) {
		g_2.e("v", v);
	}

	/**
	 * The overlay config is checked but not applied, so this panel's look does not change with it.
	 */
	@Override
	public void accept(OverlayConfig overlay) {
		g_2.e("overlay", overlay);
	}

	@Override
	public void onMenuButtonClicked() {
	}

	@Override
	public void setValue(String value, Context context) {
		g_2.e("value", value);
		g_2.e("context", context);
		CalculatorViewBinding calculatorViewBinding = this.calculatorBinding;
		if (calculatorViewBinding != null) {
			calculatorViewBinding.inputText.setText(value);
			SharedPreferences preferences = Prefs.preferences;
			int providerCode = MultiProvider.code;
			Uri prefsUri = d_2.e(1, value, "prefs_calculator_result");
			// The key/value pair matches the "value" column read in the constructor.
			ContentValues contentValues = StringFormatter.contentValuesOf("key", "prefs_calculator_result", "value", value);
			OverlaysApp app = OverlaysApp.instance;
			StringFormatter.update(prefsUri, contentValues, null, null);
			return;
		}
		g_2.h("binding");
		throw null;
	}

	@Override
	public void setFormula(String value, Context context) {
		g_2.e("value", value);
		g_2.e("context", context);
		CalculatorViewBinding calculatorViewBinding = this.calculatorBinding;
		if (calculatorViewBinding != null) {
			calculatorViewBinding.inputText.setText(value);
		} else {
			g_2.h("binding");
			throw null;
		}
	}

	/**
	 * Formats with '.' as the decimal separator, ',' for grouping, and up to 12 fraction digits,
	 * with no forced trailing zeros. Under a pattern that groups by three, 1234567.5 becomes
	 * "1,234,567.5", 2.0 becomes "2", and 1.0/3 becomes "0.333333333333".
	 */
	public void setValueDouble(double valueDouble) {
		CalculatorController calculatorController = this.calculator;
		if (calculatorController != null) {
			DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(Locale.US);
			decimalFormatSymbols.setDecimalSeparator('.');
			decimalFormatSymbols.setGroupingSeparator(',');
			DecimalFormat decimalFormat = new DecimalFormat();
			decimalFormat.setMaximumFractionDigits(12);
			decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
			decimalFormat.setGroupingUsed(true);
			String format = decimalFormat.format(valueDouble);
			g_2.d("format(...)", format);
			// The formatted text goes to the controller, which shows it through this view, rather
			// than straight into the field.
			calculatorController.showValue(format);
			CalculatorController calculatorController2 = this.calculator;
			if (calculatorController2 != null) {
				// Set after showValue, so the controller's last input is "digit" whatever
				// showValue left there.
				calculatorController2.lastInput = "digit";
				return;
			}
			g_2.h("calculatorImpl");
			throw null;
		}
		g_2.h("calculatorImpl");
		throw null;
	}
}
