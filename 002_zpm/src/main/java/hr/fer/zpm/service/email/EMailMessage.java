/*
 * Serializable carrier for one e-mail, used in two shapes. One is a plain message with sender,
 * optional sender full name, receiver and text content. The other is an HTML message with subject,
 * HTML body and emailReceiver, built by the three-argument constructor. toString picks its format
 * by which body is present, and Mailer reads the subject, htmlContents and emailReceiver when it
 * sends.
 */
package hr.fer.zpm.service.email;

import java.io.Serializable;

/**
 * <p><b>Naziv:</b>EMailMessage</p>
 */
public class EMailMessage implements Serializable {
  private String sender;
  private String senderFullName;
  private String receiver;
  private String subject;
  private String content;
  /**
   * Only the three-argument constructor sets this field; it has no setter.
   */
  private String htmlContents;
  /**
   * This is separate from receiver. The HTML constructor and setEmailReceiver fill it, and the
   * two-argument Mailer.sendMail addresses mail to it.
   */
  private String emailReceiver;

  public EMailMessage(String sender, String receiver, String subject, String content) {
    // senderFullName stays null.
    this(sender, null, receiver, subject, content);
  }
  public EMailMessage(String sender, String senderFullName, String receiver, String subject, String content) {
    this.sender = sender;
    this.senderFullName = senderFullName;
    this.receiver = receiver;
    this.subject = subject;
    this.content = content;
  }
  public EMailMessage() {
  }
 public String getSender() {
    return sender;
  }
  public String getSenderFullName() {
    return senderFullName;
  }

  public String getReceiver() {
    return receiver;
  }

  public String getSubject() {
    return subject;
  }
  public String getContent() {
    return content;
  }
  public void setSender(String sender) {
    this.sender = sender;
  }

  public void setSenderFullName(String senderFullName) {
    this.senderFullName = senderFullName;
  }

  public void setReceiver(String receiver) {
    this.receiver = receiver;
  }

  public void setSubject(String subject) {
    this.subject = subject;
  }

  public void setContent(String content) {
    this.content = content;
  }
  
  /**
   * Plain content wins when both bodies are set. The HTML form leaves out sender and receiver, and
   * the last form is used when neither body is set.
   */
  public String toString() {
  	  if (content != null) {
          return "E-mail message: " +
          			 " sender="        + sender +
          			 " receiver="      + receiver +
          			 " subject="       + subject +
          			 " content="       + content;
  	  } else if (htmlContents != null) {
          return "E-mail message: " +
          			 " emailReceiver=" + emailReceiver +
          			 " subject="       + subject +
          			 " htmlContents="  + htmlContents;
  	
  	  } else {
          return "E-mail message: " +
          				 " sender="        + sender +
          				 " receiver="      + receiver +
  						         " emailReceiver=" + emailReceiver +
          				 " subject="       + subject +
          			     " body is empty";
  	  }
  }

  /**
   * subject, htmlContents and emailReceiver are the only fields filled here; the plain-message
   * fields stay null.
   */
  public EMailMessage(String subject, String htmlContents, String emailReceiver) {
      this.subject = subject;
      this.htmlContents = htmlContents;
      this.emailReceiver = emailReceiver;
    }

  public String getEmailReceiver() {
      return emailReceiver;
  }

  public void setEmailReceiver(String emailReceiver) {
      this.emailReceiver = emailReceiver;
  }

  public String getHtmlContents() {
      return htmlContents;
  }

}
