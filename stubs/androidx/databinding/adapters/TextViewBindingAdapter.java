/*
 * Stand-in for androidx.databinding.adapters.TextViewBindingAdapter of the data-binding adapters
 * library: only setText, which leaves the view alone when the text is unchanged.
 */
package androidx.databinding.adapters;

import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText) return;
        if (text instanceof Spanned ? text.equals(oldText) : TextUtils.equals(text == null ? "" : text, oldText)) return;
        view.setText(text);
    }
}
