/*
 * Edits one ValidVrDokumAdminWrapper row: a version of a document type, with its valid-from
 * timestamp and a long validation text. The Učitaj and Spremi buttons load that text from a local
 * file or save it to one. They call ucitajTemplate and spremiTemplate and show an approval message
 * when these return 1. refreshButtons ties both buttons to the form's FSA state. beforeInsert
 * stamps validFrom with the database's current time before a new row is entered.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.PerLayoutConstraint;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.LongvarcharField;
import hr.fer.zpm.db.wrapper.TimestampField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.ValidVrDokumAdminWrapper;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.SQLException;

import javax.swing.JFileChooser;
import javax.swing.JTextArea;
import javax.swing.UIManager;

public class ValidVrDokumAdminForm extends FreeForm {

	protected ValidVrDokumAdminWrapper validVrDokumAdmin;
	protected ControlButton ucitaj;
	protected ControlButton spremi;

	public ValidVrDokumAdminForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(validVrDokumAdmin = new ValidVrDokumAdminWrapper());
		validVrDokumAdmin.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		FormField sifValidVrDokumAdminFF = new TextFormField("F.sifValidVrDokumAdmin", "\'Šifra\' verzije", "", 2, this);

		addFormField(sifValidVrDokumAdminFF, validVrDokumAdmin.sifValidVrDokumAdmin);
		// A spacing of -2 draws the next field back toward this one, so the two labels read as one
		// phrase.
		simpleLayoutAddSpaces(-2);
		
		FormField sifVrDokumAdminFF = new TextFormField("F.sifVrDokumAdmin", "za vrstu dokumenta", "", 2, this);

		addFormField(sifVrDokumAdminFF, validVrDokumAdmin.sifVrDokumAdmin);

		FormField nazVrDokumAdminFF = new TextFormField("F.nazVrDokumAdmin", "", "", 15, this);
		addFormField(nazVrDokumAdminFF, validVrDokumAdmin.vrDokumAdmin.nazVrDokumAdmin);
		simpleLayoutAddNewline();

		FormField versionFF = new TextFormField("F.version", "Verzija", "", 5, this);
		addFormField(versionFF, validVrDokumAdmin.version);
		
		FormField validFromFF = new TextFormField("F.validFrom", "Vrijedi od", "", 8, this);
		addFormField(validFromFF, validVrDokumAdmin.validFrom);
		simpleLayoutAddNewline();
		
		// Word and line wrapping are both turned off, so each line of the validation text appears
		// as stored.
		FormField validationTextFF = new TextAreaFormField("F.validationText", "Validation text", "", 0, 0, 35, 10, 0, 0, 0, 0, 30, 20, this);
		((JTextArea) validationTextFF.getValueComponent()).setWrapStyleWord(false);
		((JTextArea) validationTextFF.getValueComponent()).setLineWrap(false);
		
        // smanji font u text areiu
		Font font = ((JTextArea) validationTextFF.getValueComponent()).getFont(); 
		// This keeps the style but switches to a monospaced face one point smaller, so a 12 point
		// font becomes 11.
		Font font2 = new Font("monospaced", font.getStyle(), font.getSize()-1);		  
		((JTextArea) validationTextFF.getValueComponent()).setFont(font2);
        
		addFormField(validationTextFF, validVrDokumAdmin.validationText);
		simpleLayoutAddNewline(2);
		
		ucitaj = new ControlButton("Učitaj");
		spremi = new ControlButton("Spremi");
		
		ucitaj.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Only a return of 1 shows the approval message. A return of 0 means the dialog
				// was cancelled or ucitajTemplate has already shown an error.
				int retVal = ucitajTemplate();
				if (retVal == 1)
					setMessage("Uspješno učitano iz datoteke.", Message.APPROVAL);
			}
		});

		spremi.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int retVal = spremiTemplate();
				if (retVal == 1)
					setMessage("Uspješno spremljeno u datoteku.", Message.APPROVAL);
			}
		});
		ucitaj.setForeground((Color) UIManager.get("FormField.labelForeground"));
		spremi.setForeground((Color) UIManager.get("FormField.labelForeground"));
		PerLayoutConstraint plc = new PerLayoutConstraint();
		// In layout grid units, Učitaj goes at column 32, row 13, six wide and one high. It is
		// fixed in size and aligned east.
		plc.xPos = 32;
		plc.yPos = 13;
		plc.xSize = 6;
		plc.ySize = 1;
		plc.isUpsizableX = false;
		plc.isUpsizableY = false;
		plc.isDownsizableX = false;
		plc.isDownsizableY = false;
		plc.alignment = PerLayoutConstraint.EAST;

		addFormComponent(ucitaj, plc);
		// The same constraint object is reused with only the position reassigned, so Spremi sits
		// on row 13 at column 36.
		plc.xPos = 36;
		plc.yPos = 13;
		addFormComponent(spremi, plc);
	}
	
	@Override
	public void refreshButtons() {
		super.refreshButtons();
		// Loading is allowed only in INSERT_STARTED and UPDATE_STARTED; saving is also allowed while a row is shown.
		ucitaj.setEnabled(fsa.getState() == FSA.INSERT_STARTED || fsa.getState() == FSA.UPDATE_STARTED);
		spremi.setEnabled(fsa.getState() == FSA.INSERT_STARTED || fsa.getState() == FSA.UPDATE_STARTED || fsa.isDataState());
	}
	

	/**
	 * Loads a user-chosen file into the validation text wrapper field and shows it. Returns 1
	 * after a load, and 0 on cancel or after an I/O error, with a message shown for the error.
	 */
	protected int ucitajTemplate() {

		LongvarcharField template = (LongvarcharField) getFormField("F.validationText").getWrapperField();
		
		String strTemplate = "";
		char[] pom = new char[512];

		try {
			JFileChooser fic = new JFileChooser();
			fic.setDialogTitle("Učitavanje iz datoteke");
			fic.setApproveButtonToolTipText("Učitaj iz datoteke");
			int returnVal = fic.showDialog(this, "Učitaj");
			if (returnVal == JFileChooser.APPROVE_OPTION) {
				File file = fic.getSelectedFile();

				BufferedReader in = new BufferedReader(new FileReader(file));

				int num;

				// Reads in chunks of up to 512 chars until read returns -1, appending only the num
				// chars actually read. A 1200-char file arrives as 512, 512 and 176.
				while ((num = in.read(pom)) > -1)
					strTemplate += new String(pom, 0, num);
				in.close();
				// The text goes into the wrapper field first, and wrapperToForm then copies it
				// into the text area.
				template.setString(strTemplate);
				wrapperToForm();
				return 1;
			} else
				return 0;

		} catch (FileNotFoundException e) {
			setMessage("Dogodila se pogreška prilikm otvaranja datoteke!");
			return 0;

		} catch (IOException e) {
			setMessage("Dogodila se pogreška prilikom čitanja iz datoteke!");
			return 0;
		}

	}

	/**
	 * Writes the wrapper field's validation text to a chosen file. FileWriter is opened without
	 * append, so any earlier contents are replaced. Returns 0 after an I/O error, with a message
	 * shown.
	 */
	protected int spremiTemplate() {

		LongvarcharField template = (LongvarcharField) getFormField("F.validationText").getWrapperField();

		try {
			JFileChooser fic = new JFileChooser();
			fic.setDialogTitle("Spremanje u datoteku");
			fic.setApproveButtonToolTipText("Spremi u datoteku");
			int returnVal = fic.showDialog(this, "Spremi");
			if (returnVal == JFileChooser.APPROVE_OPTION) {
				File file = fic.getSelectedFile();

				FileWriter out = new FileWriter(file);
				out.write(template.getString());
				out.close();

			}
			return 1;

		} catch (FileNotFoundException e) {
			setMessage("Dogodila se pogreška prilikom otvaranja datoteke!");

		} catch (IOException e) {
			setMessage("Dogodila se pogreška prilikom pisanja u datoteku!");

		}
		return 0;
	}
	
	@Override
	public void beforeInsert() {

		// This standalone TimestampField receives the single value selected below.
		TimestampField wf_vrijeme = new TimestampField();
		try {
			// The timestamp is the database's CURRENT value, selected from the drzava row whose
			// code matches Globals.drzava. getQuotedFormatted supplies that code as a quoted SQL
			// literal.
			String ex = "SELECT CURRENT FROM drzava WHERE oznDrzava = " + Globals.drzava.oznDrzava.getQuotedFormatted();
			DbStatement.executeSelectIntoAndRelease(ex, new WrapperField[] { wf_vrijeme });
			setValue(getFormField("F.validFrom"), wf_vrijeme.getValue());
			
		} catch (SQLException e) {
			// If the select fails, the error is shown and the method returns before refreshing or
			// moving focus, so validFrom stays unset.
			setMessage(e);
			return;
		}

		// This shows the stamped validFrom and moves focus to the document type code.
		wrapperToForm();
		moveFocus(getFormField("F.sifVrDokumAdmin"));
	}

}
