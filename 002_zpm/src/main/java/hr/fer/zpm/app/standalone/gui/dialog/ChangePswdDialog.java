/*
 * A modal dialog that changes the current user's password. The username comes from the default
 * database connection's metadata, and the service address comes from a database property. Each of
 * the three password fields is capped at 14 characters, and Enter anywhere in the fields clicks
 * the OK button. ok() first validates the input, then runs changePassword in a LongJobThread under
 * a LongJobDialog that reports success, and finally closes through BasicDialog.ok. The static
 * client must be set before any instance is created.
 */
package hr.fer.zpm.app.standalone.gui.dialog;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.service.user.UserManagementClient;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.sql.SQLException;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
import javax.swing.border.CompoundBorder;
import javax.swing.border.MatteBorder;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import org.apache.log4j.Logger;

public class ChangePswdDialog extends BasicDialog {
	
	/**
	 * A shared logger, looked up by name, records database errors that occur while the dialog is
	 * set up.
	 */
	private static Logger unhLogger = Logger.getLogger("UNHANDEXC_LOGGER");
	
	/**
     * Komponenta za održavanje korisnika sustava koja se koristi za validaciju
     * korisničkih podataka i ostale operacije za upravljanje korisnicima
     * sustava.
     */
    private static UserManagementClient umClient;
    
    public static UserManagementClient getUserManagementClient() {
        return umClient;
    }
    /**
     * The client is static and shared by all instances; the constructor throws an Error if it has
     * not been set.
     */
    public static void setUserManagementClient(UserManagementClient umClient) {
        ChangePswdDialog.umClient = umClient;
    }

	private LoginLabel userLabel, oldPasswordLabel, newPassword1Label, newPassword2Label;
	private LoginTextField userField;
    private LoginPasswordField oldPasswordField;
    private LoginPasswordField newPassword1Field;
    private LoginPasswordField newPassword2Field;

    /**
     * Filled in by the constructor and read by the background job in ok().
     */
    private String serviceURL = null;
    
    /**
     * Builds the form and shows it itself; since the dialog is modal, setVisible(true) at the end
     * blocks, so the constructor returns only after the dialog is hidden.
     */
    public ChangePswdDialog(Frame parent) {
    	super(parent, "Promjena lozinke (password-a)");

    	if(getUserManagementClient() == null) {
            throw new Error("UserManagementClient not set!");
    	}
    	
        userLabel = new LoginLabel("Korisnik: ");
        oldPasswordLabel = new LoginLabel("Stara lozinka: ");
        newPassword1Label = new LoginLabel("Nova lozinka: ");
        newPassword2Label = new LoginLabel("Nova lozinka (ponovo): ");
        
        String username = "";
        try {
        	// The username shown is the one reported by the JDBC connection metadata, not anything
        	// the user types.
        	username = DbManager.getDefaultConnection().getMetaData().getUserName();
            
            serviceURL = DbManager.getDefaultToolkit().getDatabaseProvider().getDatabaseProperty(
    								DbManager.getDefaultConnection(),
    								"userManagementService.URL");
            
        } catch (SQLException e) {
            // On a database error, the interpreted message is logged and shown, and the
            // constructor returns before any field or button is created and before the dialog is
            // shown.
            String mess = DbManager.interpret(e);
            unhLogger.error(mess);
            MessageDialog.error(mess);
            return;
        }
            
        userField = new LoginTextField(username);
    	// Disabled so the username cannot be edited, but ok() still reads it through getText.
    	userField.setEnabled(false);
        
    	oldPasswordField = new LoginPasswordField(10);
    	
    	// The custom document limits input to 14 characters; the value 10 passed to the field only
    	// sets its display width in columns.
    	oldPasswordField.setDocument(new FieldDocument(14));
    	
    	newPassword1Field = new LoginPasswordField(10);
    	newPassword1Field.setDocument(new FieldDocument(14));
    	
    	newPassword2Field = new LoginPasswordField(10);
    	newPassword2Field.setDocument(new FieldDocument(14));
    	
        
        ActionListener okListener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            	// Enter goes through okButton.doClick, so it reaches ok() the same way a mouse
            	// click does; okButton is created later by addOkCancelButtons, before the dialog
            	// becomes visible.
            	okButton.doClick();
            }
        };
        // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT makes Enter work while any field inside fieldPanel
        // has focus.
        fieldPanel.registerKeyboardAction(okListener, KeyStroke.getKeyStroke(
            KeyEvent.VK_ENTER, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

        // postavljamo layout i dodajemo komponente glavnog panela
        fieldPanel.setLayout(new GridLayout(4, 2, 6, 6));
        // Wraps the fields' border with a 2-pixel red matte border and sets the result on the main
        // pane.
        mainPane.setBorder(new CompoundBorder(fieldPanel.getBorder(), new MatteBorder(2, 2, 2, 2, Color.red)));
        fieldPanel.add(userLabel);
        fieldPanel.add(userField);
        fieldPanel.add(oldPasswordLabel);
        fieldPanel.add(oldPasswordField);
        fieldPanel.add(newPassword1Label);
        fieldPanel.add(newPassword1Field);
        fieldPanel.add(newPassword2Label);
        fieldPanel.add(newPassword2Field);
        // The order matters: the buttons need mainPane for their key bindings, finishAdd installs
        // the panels as the content pane, and pack needs that content in place before the dialog
        // is centred and shown.
        addOkCancelButtons();
        finishAdd();
        pack();
        setLocation(GUIApplicationContext.getCenteredOnParent(this, parent, false));
        setVisible(true);
    }
    
    /**
     * Overrides BasicDialog.ok to validate the input and change the password before the dialog
     * closes.
     */
    public void ok() {
        try {
            // A validation failure shows the exception message and returns, so the dialog stays
            // open for correction.
            UserManagementClient.checkPasswordValidity(userField.getText(),
                    oldPasswordField.getPassword(),
                    newPassword1Field.getPassword(),
                    newPassword2Field.getPassword()
            );
        } catch(CustomException e) {
            MessageDialog.error(e.getMessage());
            return;
        }
        // promjena lozinke
        final String username = userField.getText();
        // The passwords are copied to Strings held in final locals so the anonymous job can
        // capture them.
        final String oldPassword = new String(oldPasswordField.getPassword());
        final String newPassword = new String(newPassword1Field.getPassword());
        // The job marks result 0 on success, or -1 with the exception as the result object on
        // failure, and calls super.run() in both cases.
        LongJobThread job = new LongJobThread() {
            public void run() {
                try {
                	getUserManagementClient().changePassword(serviceURL, username, oldPassword, newPassword);
                    dialog.setResult(0);
                } catch(CustomException e) {
                    dialog.setResult(-1);
                    dialog.setResultObject(e);
                }
                super.run();
            }
        };
        // Only messageOK is overridden, to show the success notice with advice on keeping the
        // password secret.
        LongJobDialog d = new LongJobDialog((Frame)getOwner(), this, "Izmjena lozinke", null, 1, false) {
            public void messageOK() {
                MessageDialog.information("Vaša lozinka je uspješno promijenjena. Zapamtite novu lozinku,\n"
                        + "ali ju čuvajte kao najveću tajnu: nigdje ju ne zapisujte i nikome ju\n"
                        + "nemojte otkriti. Ukoliko posumnjate da je netko razotkrio vašu lozinku,\n"
                        + "čim prije ju zamijenite novom."
                );
            }
        };
        d.setDelay(1000);
        // The job has to be set before startJob is called.
        d.setJob(job);
        d.startJob();
        
        // Runs as soon as startJob returns; it saves user properties, then hides and disposes this
        // dialog.
        super.ok();
    }
	
    /**
     * Takes its font from the look-and-feel key; updateUI sets it again because super.updateUI
     * resets the properties when the look and feel changes.
     */
    class LoginLabel extends JLabel {

        public LoginLabel(String text) {
            super(text);
            setFont((Font)UIManager.get("LoginLabel.font"));
        }

        public void updateUI() {
            super.updateUI();
            setFont((Font)UIManager.get("LoginLabel.font"));
        }
    }

    class LoginTextField extends JTextField {

        public LoginTextField(String text) {
            super(text);
            setForeground((Color)UIManager.get("LoginTextField.foreground"));
            setBackground((Color)UIManager.get("LoginTextField.background"));
            setFont((Font)UIManager.get("LoginTextField.font"));
            addFocusListener(new FocusAdapter() {

                // Selects all existing text on focus and clears the selection when focus leaves;
                // an empty field is skipped.
                public void focusGained(FocusEvent e) {
                    String text = getText();
                    if (text != null && !text.equals("")) {
                        selectAll();
                    }
                }

                public void focusLost(FocusEvent e) {
                	String text = getText();
                    if (text != null && !text.equals("")) {
                        select(0, 0);
                    }
                }
            });
        }

        public void updateUI() {
            super.updateUI();
            setForeground((Color)UIManager.get("LoginTextField.foreground"));
            setBackground((Color)UIManager.get("LoginTextField.background"));
            setFont((Font)UIManager.get("LoginTextField.font"));
        }
    }

    /**
     * The password counterpart of LoginTextField; its focus handlers test the length of the char
     * array instead of comparing strings.
     */
    class LoginPasswordField extends JPasswordField {

        public LoginPasswordField(int col) {
            super(col);
            setForeground((Color)UIManager.get("LoginPasswordField.foreground"));
            setBackground((Color)UIManager.get("LoginPasswordField.background"));
            setFont((Font)UIManager.get("LoginPasswordField.font"));
            addFocusListener(new FocusAdapter() {

                public void focusGained(FocusEvent e) {
                    char[] text = getPassword();
                    if (text != null && text.length > 0) {
                        selectAll();
                    }
                }

                public void focusLost(FocusEvent e) {
                    char[] text = getPassword();
                    if (text != null && text.length > 0) {
                        select(0, 0);
                    }
                }
            });
        }

        public void updateUI() {
            super.updateUI();
            setForeground((Color)UIManager.get("LoginPasswordField.foreground"));
            setBackground((Color)UIManager.get("LoginPasswordField.background"));
            setFont((Font)UIManager.get("LoginPasswordField.font"));
        }
    }
    
    /**
     * A document that refuses any insert that would make its content longer than maxLength.
     */
    class FieldDocument extends PlainDocument {
        private int maxLength;

        public FieldDocument(int maxLength)  {
            this.maxLength = maxLength;
        }

        public void insertString(
            /*
             * udaljenost znaka u koji se umeće predani znak od početka polja,
             * a na mjestu gdje se trenutačno nalazi kursor,
             * u dokumentu se traženi znak umečće
             */
            int offset,

            /*
             * znak kojeg umećemo
             */
            String text,

            /*
             * atributi umetnutog teksta
             */
            AttributeSet attrs)
                throws BadLocationException {
            // The whole insert is rejected instead of being cut down: with 12 characters present
            // and a 3-character paste, 15 is greater than 14, so nothing is inserted.
            if (getLength() + text.length() <= maxLength) {
                super.insertString(offset, text, attrs);
            }
        }
    }

}
