/*
 * Pairs a mail target string with a MailContent body. Both start null and are set independently.
 */
package com.bravator.sdk.model.actiontype;

public class ClickToMail {
	private String Target;
	private MailContent Content;
	public String getTarget() {
		return Target;
	}
	public void setTarget(String target) {
		Target = target;
	}
	public MailContent getContent() {
		return Content;
	}
	public void setContent(MailContent content) {
		Content = content;
	}

}
