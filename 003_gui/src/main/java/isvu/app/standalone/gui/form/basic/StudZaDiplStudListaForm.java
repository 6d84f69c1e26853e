/*
 * Builds a grid form over StudZaDiplStudWrapper rows, joining the student (through studVU), the
 * organisational unit and smjer via an expand constraint. The constructor first picks a currency
 * mark from the global flag Globals.g_prijeEura. It then creates and configures the wrapper, binds
 * text fields and combo boxes to its columns, and finally calls addToForm. The currency mark and
 * the protected wrapper field are the shared state, so both must be set before
 * setDefaultFormFields runs.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.StudZaDiplStudWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class StudZaDiplStudListaForm extends GridForm {

	/**
	 * The constructor overwrites this with Globals.g_prijeEura, so the false initialiser only
	 * holds until then.
	 */
	boolean prijeEura = false;
	String oznValuta = "kn";

	/**
	 * Konstruktor razreda.
	 * 
	 * @param frame okvir na kojemu je postavljeno grafičko sučelje
	 */
	public StudZaDiplStudListaForm(FormFrame frame) {
		super(frame);
		prijeEura = Globals.g_prijeEura;
		// oznValuta must be chosen before setDefaultFormFields, which builds the saldo label from
		// it: a true flag gives "Saldo (kn)" and false gives "Saldo (eur)".
		if (prijeEura) {
			oznValuta = "kn";
		} else {
			oznValuta = "eur";
		}
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	/**
	 * Postavlja odgovarajući {@link RowWrapper omotač za redove} za rad s grafičkim sučeljima te 
	 * inicijalizira ostala svojstva omotača.
	 */
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Student data is attached under studVU/stud, two levels deep, which is why the sort keys
		// and bindings reach it as studZaDiplStud.studVU.stud.
		rwec
		.setAttachPattern(
				"/studZaDiplStud|/studZaDiplStud/studVU/stud|"
				+ "/studZaDiplStud/orgJed|"
				+ "/studZaDiplStud/smjer"
		);
		setWrapper(
				studZaDiplStud = 
					new StudZaDiplStudWrapper(rwec)
		);
		// Rows sort by organisational unit name, then surname, first name and paralelniStudij.
		studZaDiplStud
			.setOrderBy(
					new WrapperField[] {
							studZaDiplStud.orgJed.nazOrgJed,
							studZaDiplStud.studVU.stud.prezStud,
							studZaDiplStud.studVU.stud.imeStud,
							studZaDiplStud.paralelniStudij
					}
			);
		
		setFetchFields(
				new Object[] {
						studZaDiplStud,
						studZaDiplStud.studVU.stud.imeStud,
						studZaDiplStud.studVU.stud.prezStud,
						studZaDiplStud.orgJed.nazOrgJed,
						studZaDiplStud.smjer.nazSmjer
				}
		);
	}
	
	/**
	 * Postavlja odgovarajuća {@linkplain FormField polja} koja će se prestaviti korisniku na grafičkom sučelju 
	 * te inicijalizira ostala svojstva formi.
	 */
	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko u\u010dili\u0161te", "", 6, this);
		addFormField(sifVUFF, studZaDiplStud.sifVU, false);
		
		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "Naziv visokog u\u010dili\u0161ta", "",
				26, this);
		addFormField(orgJedNazOrgJedFF, studZaDiplStud.orgJed.nazOrgJed);

		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 10, this);
		addFormField(JMBAGFF, studZaDiplStud.JMBAG);
		
		FormField studImeStudFF = new TextFormField("F.studImeStud", "Ime studenta", "",
				10, this);					
		addFormField(studImeStudFF, studZaDiplStud.studVU.stud.imeStud);
				
		FormField studPrezStudFF = new TextFormField("F.studPrezStud", "Prezime studenta", "",
				14, this);					
		addFormField(studPrezStudFF, studZaDiplStud.studVU.stud.prezStud);
		
		// Indexes pair stored codes with labels, so "2" shows as "Drugi". The default "N" passed
		// to the factory must appear in values.
		String[] values = {"N", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
		String[] displayValues = {
				"Ne",
				"Prvi",
				"Drugi",
				"Tre\u0107i",
				"\u010cetvrti",
				"Peti",
				"\u0160esti",
				"Sedmi",
				"Osmi",
				"Deveti"
		};
		FormField paralelniStudijFF = ComboBoxFormFieldFactory
			.createComboBoxFormField(
				"F.paralelniStudij", "Paralelan studij", "", 7,
				values, displayValues, "N", false, this
			);
		addFormField(paralelniStudijFF, studZaDiplStud.paralelniStudij);
		
		FormField datPravaDoFF = new TextFormField("F.datPravaDo", "Studentska prava na studiju do", "",
				7, this);
		addFormField(datPravaDoFF, studZaDiplStud.datPravaDo);

		// A stored "D" shows as "Da" and "N" as "Ne". In the icon variant below the icon array
		// follows the same order, so yesIcon goes with "D".
		String[] values2 = {"D", "N"};
		String[] displayValues2 = {
				"Da",
				"Ne"
		};
		ImageIcon yesIcon =
			GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon =
			GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

		// GUI version 1 gets a plain combo box. Any other version gets the overload that also
		// takes icons and one more boolean, with the same codes and default "D".
		if (GUIApplicationContext.getGuiVersion() == 1) {
			FormField oznGlavniStudijFF = ComboBoxFormFieldFactory
			.createComboBoxFormField(
					"F.oznGlavniStudij", "Glavni studij", "", 3,
					values2, displayValues2, "D", false, this
			);
			addFormField(oznGlavniStudijFF, studZaDiplStud.oznGlavniStudij);
		} else {
			FormField oznGlavniStudijFF = ComboBoxFormFieldFactory
				.createComboBoxFormField(
						"F.oznGlavniStudij", "Glavni studij", "", 3,
						values2, displayValues2, 
						new Icon[] {
								yesIcon, noIcon
						},
						"D", false, false, this
				);
			addFormField(oznGlavniStudijFF, studZaDiplStud.oznGlavniStudij);
		}
		
		
		// Two stop reasons, "1" for finished studies and "2" for withdrawal, with "1" as the
		// default.
		String[] values3 = {"1", "2"};
		String[] displayValues3 = {
				"Zavr\u0161io studij",
				"Ispis sa studija"
		};
		FormField razlogPrestanakPravaFF = ComboBoxFormFieldFactory
		.createComboBoxFormField(
				"F.razlogPrestanakPrava", "Razlog prestanka prava studija", "", 5,
				values3, displayValues3, "1", false, this
		);
		addFormField(razlogPrestanakPravaFF, studZaDiplStud.razlogPrestanakPrava);


		FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Element studija", "",
				4, this);
		addFormField(sifSmjerFF, studZaDiplStud.sifSmjer);

		FormField nazSmjerFF = new TextFormField("F.nazSmjer", "Naziv elementa studija", "",
				20, this);
		addFormField(nazSmjerFF, studZaDiplStud.smjer.nazSmjer);
		
		FormField zadnjaAkGodinaFF = new TextFormField("F.zadnjaAkGodina", "Akademska godina", "", 3, this);					
		// The academic-year and teaching-year columns, like sifVU above, are bound with false as
		// the third argument.
		addFormField(zadnjaAkGodinaFF, studZaDiplStud.akGodina, false);

		FormField zadnjaNastGodinaFF = new TextFormField("F.zadnjaNastGodina", "Nastavna godina", "", 2, this);					
		addFormField(zadnjaNastGodinaFF, studZaDiplStud.nastGodina, false);

		// The label embeds oznValuta, so it reflects the flag read in the constructor.
		FormField saldoUkStudStudijFF = new TextFormField("F.saldoUkStudStudij", "Saldo (" + oznValuta + ")", "",
				5, this);
		addFormField(saldoUkStudStudijFF, studZaDiplStud.saldoUkStudStudij);
	}
	
	
	/**
	 * {@link RowWrapper Omotač} skupa podataka struktura studenata koji ovise o strukturama
	 *  i razinama visokog učilišta.
	 */
	protected StudZaDiplStudWrapper studZaDiplStud;
}
