/*
 * Static helpers that check a form field's formatted text against a fixed list of allowed HTML
 * tags. On failure they show a message on the form and move focus back to the field.
 */
package isvu.app.standalone.gui.form.anketa;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.util.HTMLTagChecker;

public class TagChecker {
	private static String[] allowedTags = {"p", "br", "span", "h1", "h2", "h3", "h4", "h5", "h6", 
			"b", "i", "u", "em", "strong", "small", "sub", "sup"};
	/**
	 * The message repeats allowedTags by hand, so the two must change together.
	 */
	private static String wrongHtmlTagMessage = "U elementu postoje nepodržane HTML oznake.\n" +
			"Podržani su sljedeće HTML oznake: p, br, span, h1, h2, h3, h4, h5, h6, b, i, u, em, strong, small, sub, sup";
	
	/**
	 * Acts only when the field has focus; a null value is skipped and nothing is returned.
	 */
	public static void checkFocusedFieldForHtmlTag(FormField ff, ClassicForm form){
		if (form.isFocusedField(ff)){
			if (!ff.getWrapperField().isNull()){
				if(!HTMLTagChecker.check(ff.getWrapperField().getFormatted(), allowedTags)){
					form.setMessage(wrongHtmlTagMessage);
					form.moveFocus(ff);
				}
			}
		}
	}
	
	
	/**
	 * Runs regardless of focus and returns false only for disallowed tags; a null value passes as
	 * true.
	 */
	public static boolean checkFieldForHtmlTag(FormField ff, ClassicForm form){
			if (!ff.getWrapperField().isNull()){
				if(!HTMLTagChecker.check(ff.getWrapperField().getFormatted(), allowedTags)){
					form.setMessage(wrongHtmlTagMessage);
					form.moveFocus(ff);
					return false;
				}
			}
		return true;
	}
}
