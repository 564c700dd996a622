/*
 * Makes pieces of a TextView's text clickable by regex rules, each pairing a pattern with a
 * callback. addRule collects rules in order. applyTo copies the current text into a
 * SpannableStringBuilder and puts a click span over every match of every rule. It then sets
 * LinkMovementMethod so that taps reach the span's onClick. onClick reads the span's own bounds
 * from the displayed text and passes that substring to the rule's callback.
 */
package com.eltefen.enurthsadict.helper;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LinkifyHelper {

    private final ArrayList<Rule> rules = new ArrayList<Rule>();

    public static class RuleClickSpan extends ClickableSpan {

        final Rule rule;

        RuleClickSpan(Rule rule) {
            this.rule = rule;
        }

        @Override
        public void onClick(View widget) {
            // Bounds are read from the text at click time rather than stored, so the callback gets
            // the range the span covers now.
            if (rule.callback != null) {
                TextView tv = (TextView) widget;
                Spanned sp = (Spanned) tv.getText();
                int start = sp.getSpanStart(this);
                int end = sp.getSpanEnd(this);

                CharSequence text = sp.subSequence(start, end);
                rule.callback.onMatched(text.toString());
            }
            // Redraws the widget after the click.
            widget.invalidate();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Removes the underline that ClickableSpan draws by default; link color is left to the
            // paint.
            ds.setUnderlineText(false);
            ds.setUnderlineText(false);
        }

    }

    public static class Rule {
        final Pattern pattern;
        final MatchCallback callback;

        Rule(Pattern pattern,
             SpanStyle style,
             MatchCallback callback) {
            this.pattern = pattern;
            this.callback = callback;
        }
    }

    public interface MatchCallback {
        void onMatched(String text);
    }

    private SpannableStringBuilder buildSpannable(CharSequence text) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        for (Rule rule : rules) {
            // Spans don't change the characters, so matching over the builder sees the original
            // text. Matches from different rules can overlap, and each overlap gets its own span.
            Matcher matcher = rule.pattern.matcher(ssb);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();

                RuleClickSpan span = new RuleClickSpan(rule);
                // Flag 0 uses the default span behavior at the edges.
                ssb.setSpan(span, start, end, 0);
            }
        }
        return ssb;
    }

    public abstract static class SpanStyle {
    }

    public LinkifyHelper addRule(Pattern pattern,
                                 SpanStyle style,
                                 MatchCallback callback) {
        rules.add(new Rule(pattern, style, callback));
        return this;
    }

    /**
     * Rules must be added before this call, because only rules present now are applied.
     */
    public void applyTo(TextView textView) {
        textView.setText(buildSpannable(textView.getText()));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
