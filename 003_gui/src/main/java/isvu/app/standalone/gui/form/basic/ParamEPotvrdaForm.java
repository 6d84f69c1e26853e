/*
 * Single-record screen for electronic confirmation parameters of one higher education institution
 * and language. It shows the institution code and names, the language, the logo file and height,
 * and D/N switches that turn printed items on or off, grouped under two bold headings. The wrapper
 * is built with an expand constraint naming the related organisation unit, its parent and the
 * language. Before a query and before an insert, the institution fields are filled from
 * Globals.temUstanova and focus moves to the language code.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.ParamEPotvrdaWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * Screen form for setting of electronic confirmation parameters.
 *
 */
public class ParamEPotvrdaForm extends FreeForm {

	/**
	 * Wrapper behind the form
	 */
	protected ParamEPotvrdaWrapper paramEPotvrda;
	
	/**
	 * Build form object 
	 * @param frame Form frame
	 */
	public ParamEPotvrdaForm(FormFrame frame) {
		super(frame);
		
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	/**
	 * Initialize wrapper for the forma.
	 */
	public void setDefaultWrapper() {
		// The pattern lists three paths separated by "|": the record itself, its orgJed together
		// with that unit's nadOrgJed, and its jezik. These match the related columns read below:
		// orgJed.nazOrgJed, orgJed.nadOrgJed.nazOrgJed and jezik.nazJezik.
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern(
			"/paramEPotvrda|" +
			"/paramEPotvrda/orgJed/nadOrgJed|" +
			"/paramEPotvrda/jezik"
		);
		setWrapper(paramEPotvrda = new ParamEPotvrdaWrapper(rwec));
		paramEPotvrda.setDefaultOrderBy();
	}

	/**
	 * Initialize fields in form
	 */
	public void setDefaultFormFields() {
		
		// Both icons are loaded once and shared by every D/N combo below; in each Icon array
		// yesIcon sits at the "D" index and noIcon at the "N" index.
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png"),
				noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
			
		// The ids "F.sifVU", "F.orgJedNazOrgJed", "F.orgJedNazNadOrgJed" and "F.oznJezik" are
		// looked up by name in beforeQuery and beforeInsert, so any rename here must be matched
		// there.
		FormField 	sifVUFF = new TextFormField(
				"F.sifVU", 
				"Visoko učilište", 
				"", 
				5,
				this);
			addFormField(sifVUFF, paramEPotvrda.sifVU);
		
			FormField 	orgJedNazOrgJedFF = new TextFormField(
					"F.orgJedNazOrgJed", 
					"", 
					"", 
					30,
					this);
			addFormField(orgJedNazOrgJedFF, paramEPotvrda.orgJed.nazOrgJed);
			
			FormField 	orgJedNazNadOrgJedFF = new TextFormField(
					"F.orgJedNazNadOrgJed", 
					"", 
					"", 
					30,
					this);
			addFormField(orgJedNazNadOrgJedFF, paramEPotvrda.orgJed.nadOrgJed.nazOrgJed);

			simpleLayoutAddNewline();
			
			FormField 	oznJezikFF = new TextFormField(
					"F.oznJezik", 
					"Jezik", 
					"", 
					5,
					this);
				addFormField(oznJezikFF, paramEPotvrda.oznJezik);
			
			FormField 	jezikNazJezikFF = new TextFormField(
					"F.jezikNazJezik", 
					"", 
					"", 
					30,
					this);
				addFormField(jezikNazJezikFF, paramEPotvrda.jezik.nazJezik);

				simpleLayoutAddNewline();
				
				// The bold heading sits between two graphic lines that share the first argument 3;
				// the second heading further down repeats this layout with 6.
				addGraphicLine(3, 2, 3);
				JLabel skupnaStavkeLabel = new JLabel("<html><b>Parametri koji utječu na standardni sadržaj i izgled svih vrsta potvrda</b></html>");
				addFormLabel(skupnaStavkeLabel, 3, 6, 35, 1);
				addGraphicLine(3, 41, 55);
				
				simpleLayoutAddNewline();
				
			FormField 	datotekaSaLogomFF = new TextFormField(
					"F.datotekaSaLogom", 
					"Datoteka s logom", 
					"", 
					36,
					this);
				addFormField(datotekaSaLogomFF, paramEPotvrda.datotekaSaLogom);
		
			// Fifteen spaces separate the logo file field from the logo height field on the same
			// row.
			simpleLayoutAddSpaces(15);

			FormField 	logoHeightFF = new TextFormField(
					"F.logoHeight", 
					"Visina logo slike", 
					"", 
					6,
					this);
				addFormField(logoHeightFF, paramEPotvrda.logoHeight);

				simpleLayoutAddNewline();
				
			// These arrays are shared by all five D/N combos: stored "D"/"N", shown "Da"/"Ne".
			// Defaults differ: place name and ECTS points start at "D", the other three at "N".
			String values[] = {"D", "N"};
			String displayValues[] = {"Da", "Ne"};

			FormField 	ispisNazMjestoUzNazVUFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.ispisNazMjestoUzNazVU",
					"Ispis naziva mjesta uz naziv VU",
					"", 
					3,
					values,
					displayValues, 
					new Icon[]{yesIcon,noIcon},
					"D",
					false,
					false,
					this);
			addFormField(ispisNazMjestoUzNazVUFF, paramEPotvrda.ispisNazMjestoUzNazVU);

			simpleLayoutAddNewline();
				
				addGraphicLine(6, 2, 3);
				JLabel pojedinacnoStavkeLabel = new JLabel("<html><b>Parametri koji utječu na standardni sadržaj i izgled pojedinih vrsta potvrda</b></html>");
				addFormLabel(pojedinacnoStavkeLabel, 6, 6, 38, 1);
				addGraphicLine(6, 44, 52);
				
				simpleLayoutAddNewline();

				FormField 	ispisECTSbodovaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
						"F.ispisECTSbodova",
						"Ispis ECTS bodova",
						"(potvrde s prijepisom ocjena)", 
						3,
						values,
						displayValues, 
						new Icon[]{yesIcon,noIcon},
						"D",
						false,
						false,
						this);
				addFormField(ispisECTSbodovaFF, paramEPotvrda.ispisECTSbodova);
				
				simpleLayoutAddNewline();
				
				FormField 	ispisSteceniNazivFF = ComboBoxFormFieldFactory.createComboBoxFormField(
						"F.ispisSteceniNaziv",
						"Ispis stečenog naziva za studente koji su završili studij",
						"(ne odnosi se na studente goste, studente razlikovnih studija i polaznike programa cjeloživotnog učenja)", 
						3,
						values,
						displayValues, 
						new Icon[]{yesIcon,noIcon},
						"N",
						false,
						false,
						this);
				addFormField(ispisSteceniNazivFF, paramEPotvrda.ispisSteceniNaziv);
				
				simpleLayoutAddNewline();
				
				FormField 	ispisNastGodinaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
						"F.ispisNastGodina",
						"Ispis nastavne godine za aktivne studente",
						"(ne odnosi se na studente goste, studente razlikovnih studija i polaznike programa cjeloživotnog učenja)", 
						3,
						values,
						displayValues, 
						new Icon[]{yesIcon,noIcon},
						"N",
						false,
						false,
						this);
				addFormField(ispisNastGodinaFF, paramEPotvrda.ispisNastGodina);

				simpleLayoutAddNewline();
				
				FormField 	tezinskiProsjekOcjenaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
						"F.tezinskiProsjekOcjena",
						"Ispis i težinskog prosjeka ocjena",
						"", 
						3,
						values,
						displayValues, 
						new Icon[]{yesIcon,noIcon},
						"N",
						false,
						false,
						this);
				addFormField(tezinskiProsjekOcjenaFF, paramEPotvrda.tezinskiProsjekOcjena);
				
				simpleLayoutAddNewline();
		
	}
	
	/**
	 * Before displaying the form information for the school are automatically set up.
	 */
	@Override
	public void beforeQuery() {
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed);
		setValue(getFormField("F.orgJedNazNadOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
		wrapperToForm();
		moveFocus(getFormField("F.oznJezik"));
	}

	/**
	 * Before inserting the form information for the school are automatically set up.
	 */
	@Override
	public void beforeInsert() {
		// The orgJed path from the attach pattern is disabled before the prefill and enabled after
		// it; apart from this bracket, the steps repeat beforeQuery one for one.
		disableCheckAreaNode("/paramEPotvrda/orgJed");
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed);
		setValue(getFormField("F.orgJedNazNadOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
		wrapperToForm();
		moveFocus(getFormField("F.oznJezik"));
		enableCheckAreaNode("/paramEPotvrda/orgJed");
	}

	
	
}
