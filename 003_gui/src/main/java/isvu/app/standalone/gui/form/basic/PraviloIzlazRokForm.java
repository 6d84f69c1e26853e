/*
 * Edits one exam-attempt rule record in a free-layout form: a university code, a date range, the
 * maximum number of allowed exams, a Studomat-only D/N flag and a description, plus the university
 * and generic-university names read from joined rows. The constructor builds the wrapper before
 * the fields that bind to it, then lays them out. Before a query or insert, the current
 * institution from Globals fills the university fields and focus moves to the start date. Saving a
 * Studomat-only rule first calls the stored procedure postojiStudentNarusavaPraviloIzlazRok. If it
 * reports a breach, the user may cancel the save.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.PraviloIzlazRokWrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class PraviloIzlazRokForm extends FreeForm {
	/**
	 * Created in setDefaultWrapper and registered as the form's wrapper; every form field and
	 * afterInsertCheck read the record through it.
	 */
	protected PraviloIzlazRokWrapper praviloIzlazRok;

	public static final String STUDENTSKA = "studentska";
	public static final String ZAVODSKA = "zavodska";
	public static final String ISVUADMIN = "isvuadmin";
	public static final String PDS = "pds";
	
	protected String dbModel = STUDENTSKA;

	/**
	 * Holds the current institution's code, copied from Globals.temUstanova in
	 * postaviDefaultCurrentVU and then written into the wrapper by prikaziCurrentVU.
	 */
	private IntegerField currentSifVU = new IntegerField();
	
	/**
	 * setDefaultWrapper must run first, because setDefaultFormFields binds each field to a member
	 * of praviloIzlazRok, which is null until then.
	 */
	public PraviloIzlazRokForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();

		addToForm();

	}
	
 	public void setDefaultWrapper() {
 		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
 		// Attaches the rule row together with its orgJed and orgJed/genOrgJed rows, which the two
 		// name fields are bound to.
 		rwec.setAttachPattern("/praviloIzlazRok|/praviloIzlazRok/orgJed/genOrgJed");
		setWrapper(praviloIzlazRok = new PraviloIzlazRokWrapper(rwec));
		// Rows sort by university code ascending and, within one university, by start date
		// descending, so the latest period comes first.
		wrapper.setOrderBy(new WrapperField[] {praviloIzlazRok.sifVU, praviloIzlazRok.datumRokOd},
						   new String[] {"ASC", "DESC"}			);
	}

	public void setDefaultFormFields() {
		ImageIcon yesIcon =
			GUIApplicationContext.getSystemIcon(
			    "tango/status/dialog-accept.png");
		ImageIcon noIcon =
			GUIApplicationContext.getSystemIcon(
			    "tango/status/dialog-error-round.png");
		
		FormField sifPraviloIzlazRokFF = new TextFormField("F.sifPraviloIzlazRok","Šifra pravila","",2,this);
		addFormField(sifPraviloIzlazRokFF, praviloIzlazRok.sifPraviloIzlazRok, false );

		// Visoko učilište - šifra
		FormField sifVUFF = new TextFormField("F.sifVU","Visoko učilište","",6,this);
		addFormField(sifVUFF, praviloIzlazRok.sifVU);
		sifVUFF.setDefaultToolTip("Šifra visokog učilišta");
 		// Disabled in update mode, so an existing rule keeps its university code.
 		sifVUFF.setUpdateEnabled(false);

		FormField nazVUFF = new TextFormField("F.nazVU","","",35,this);
		addFormField(nazVUFF,praviloIzlazRok.orgJed.nazOrgJed);
		nazVUFF.setDefaultToolTip("Naziv visokog učilišta");
 		nazVUFF.setUserDefinedReportLongName("Naziv visokog učilišta");
		
		FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed","","",20,this);
		addFormField(orgJedNazGenOrgJedFF, praviloIzlazRok.orgJed.genOrgJed.nazOrgJed);
		orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
 		orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");

		simpleLayoutAddNewline();

		// Datum ispitnog roka od, do
		FormField datumRokOdFF = new TextFormField("F.datumRokOd","Datum ispitnog roka od","",8,this);
		addFormField(datumRokOdFF, praviloIzlazRok.datumRokOd);

		FormField datumRokDoFF = new TextFormField("F.datumRokDo","do","",8,this);
		addFormField(datumRokDoFF, praviloIzlazRok.datumRokDo);
		datumRokDoFF.setUserDefinedReportLongName("Datum ispitnog roka do");

		simpleLayoutAddSpaces(21);
		
		// Maksimalan broj dozvoljenih ispita
		FormField maxBrIzlazRokFF = new TextFormField("F.maxBrIzlazRok","Maksimalan broj dozvoljenih ispita","",3,this);
		addFormField(maxBrIzlazRokFF, praviloIzlazRok.maxBrIzlazRok);

		simpleLayoutAddNewline();
		simpleLayoutAddSpaces(47);

		
		// Pravilo se primjenjuje samo na Studomatu
		String[] values = new String[] {"D","N"};
		String[] displayValues = new String[] {"Da", "Ne"};
		
		// GUI version 1 gets a plain D/N combo; any other version gets the same values with icons
		// paired by position, so D shows the accept icon and N the error icon. Both default to D.
		if (GUIApplicationContext.getGuiVersion() == 1)
			addFormField(ComboBoxFormFieldFactory.createComboBoxFormField("F.samoStudomat","Pravilo se primjenjuje samo na Studomatu","",2,values, displayValues,"D",false,this), praviloIzlazRok.samoStudomat);
			else
				addFormField(ComboBoxFormFieldFactory.createComboBoxFormField("F.samoStudomat","Pravilo se primjenjuje samo na Studomatu","",3,values, displayValues, new Icon[] {yesIcon,noIcon},"D",false,false,this), praviloIzlazRok.samoStudomat);

		simpleLayoutAddNewline();
		
		// Opis pravila (Studomat)
		FormField opisPraviloIzlazRokFF = new TextFormField("F.opisPraviloIzlazRok","Opis pravila (Studomat)","",63,this);
		addFormField(opisPraviloIzlazRokFF, praviloIzlazRok.opisPraviloIzlazRok);

		simpleLayoutAddNewline();


	}

	private final void postaviDefaultCurrentVU() {
		currentSifVU.setValue(Globals.temUstanova.sifOrgJed.getValue());
	}

	/**
	 * Copies the saved code into the wrapper and the institution names from Globals.temUstanova
	 * into the two name fields, then wrapperToForm refreshes the form from the wrapper.
	 */
	private final void prikaziCurrentVU() {
		praviloIzlazRok.sifVU.setValue(currentSifVU.getValue());
		setValue(getFormField("F.nazVU"),Globals.temUstanova.nazOrgJed);
		setValue(getFormField("F.orgJedNazGenOrgJed"),Globals.temUstanova.genOrgJed.nazOrgJed);
		
		wrapperToForm();
	}
	
	/**
	 * Priprema formu: postavlja trenutno visoko učilište i fokus na datum
	 * ispitnog roka.
	 */
	public void beforeQuery() {
		postaviDefaultCurrentVU();
		
		prikaziCurrentVU();
		
		// Kako bi se program postavio na odgovarajuće polje za unos
 		moveFocus(getFormField("F.datumRokOd"));
	}
	
	/**
	 * A new record starts the same way as a query: the current institution is filled in and focus
	 * is on the start date.
	 */
	public void beforeInsert() {
		beforeQuery();
	}

	/**
	 * Returning false stops the insert and true lets it go on. A rule whose samoStudomat is
	 * anything but D passes without a database call, and an SQL error is shown through setMessage
	 * and blocks the save.
	 */
	public boolean afterInsertCheck() {
		
		System.out.println("afterInsertCheck");
		
		if (praviloIzlazRok.samoStudomat.getFormatted().equals("D")) {
				try {
					SmallintField p_postojiStudentNarusavaPraviloIzlazRok = new SmallintField();  
					// The five values go into the call text as quoted formatted literals, except
					// that a new rule whose code is still null is sent as the literal NULL, so the
					// call then begins with (NULL, .
					DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE postojiStudentNarusavaPraviloIzlazRok "+
							"("+
							(praviloIzlazRok.sifPraviloIzlazRok.isNull() 	? "NULL" : praviloIzlazRok.sifPraviloIzlazRok.getQuotedFormatted())			+ ", "+
							praviloIzlazRok.sifVU.getQuotedFormatted()				+ ", "+
							praviloIzlazRok.datumRokOd.getQuotedFormatted()			+ ", "+
							praviloIzlazRok.datumRokDo.getQuotedFormatted()			+ ", "+
							praviloIzlazRok.maxBrIzlazRok.getQuotedFormatted() 		+
							")",
							new WrapperField[] {p_postojiStudentNarusavaPraviloIzlazRok}
						);
					// Only a result of 1 asks the user; declining puts focus back on the start
					// date and blocks the save, while any other result lets it through.
					if (p_postojiStudentNarusavaPraviloIzlazRok.getIntValue() == 1) {
						if (!MessageDialog.askConfirm(this,
							"Postoji bar jedan student koji u navedenom periodu" + 
							" ima više izlazaka na ispite nego što bi pravilom bilo dozvoljeno!\n"+
							"Želite li nastaviti s evidencijom prikazanog pravila?",
							"Potvrda unosa"
						)) {
							moveFocus(getFormField("F.datumRokOd"));
							return(false);
						}
					} 
				} catch (SQLException e) {
					setMessage(e);
					return(false);
				}
			}
		return (true);
	}
	
	public boolean afterUpdateCheck() {
		// Edits go through the same check as inserts.
		return(this.afterInsertCheck()); // zovi onaj gore
	}

}
