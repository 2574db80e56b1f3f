/*
 * Another empty final subclass of af.f_2, with the same empty body as PlaceholderView.
 */
package app.view;

import af.f_2;

public final class PlaceholderViewCompat extends f_2 {
}
