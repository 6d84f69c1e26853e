/*
 * Shows the DZS graduated-students report rows as a read-only grid, one row per record of the temp
 * wrapper, sorted by its pkey. The constructor runs the setup steps in a fixed order. First it
 * builds and registers the wrapper. Then it binds one grid column to each wrapper field. Then it
 * adds everything to the form and sets up the check-area tree. The rows cannot be changed from
 * this form, because isActionPermittedMD turns down the insert, update, fetch and delete actions
 * and passes every other action to GridForm.
 */
package isvu.app.standalone.gui.form.izvjestaj;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.izvjestaj.IzvjestajDiplomiraniStudentiDZSTempWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class IzvjestajDiplomiraniStudentiDZSTempListaForm extends GridForm {
	
	/** Wrapper objekt. */
	protected IzvjestajDiplomiraniStudentiDZSTempWrapper izvjestajDiplomiraniStudentiDZSTemp;
	
	/** 
	 *  <p>Javni konstruktor forme s listom diplomiranih studenata (DZS).</p> 
	 */	  
	public IzvjestajDiplomiraniStudentiDZSTempListaForm(FormFrame frame) {
		// Passes a null name to the two-argument constructor, so both constructors build the form
		// through the same steps.
		this(frame, null);
	}    	
	
	/** 
	 *  <p>Javni konstruktor forme s listom diplomiranih studenata (DZS).</p> 
	 *  
	 *  @param name ime forme
	 */	  
	public IzvjestajDiplomiraniStudentiDZSTempListaForm(FormFrame frame, String name) {
		// The frame and name are handed to GridForm before any wrapper or field exists, because
		// the calls below expect the base form to be ready.
		super(frame, name);
	    // Must come before setDefaultFormFields, which reads the fields of
	    // izvjestajDiplomiraniStudentiDZSTemp. If the order were swapped, that reference would
	    // still be null when the fields are bound.
	    setDefaultWrapper();
	    setDefaultFormFields();
	    addToForm();	    
		// The check-area tree is built only after addToForm has registered the fields, so it can
		// list them.
		checkAreaTreeInit();
		// The path is the wrapper's root name, so this disables the top node of the tree that
		// checkAreaTreeInit just built. Calling it before the tree exists would find no such node.
		disableCheckAreaNode("/izvjestajDiplomiraniStudentiDZSTemp");
	}    	
	
	/** 
	 *  <p>Postava default wrapper objekt koji ce se koristiti u ovoj formi.
	 *  Ova metoda poziva se u konstruktoru i ne treba se posebno pozivati iz 
	 *  grid forme.</p>
	 */
	public void setDefaultWrapper() { 
		// Stores the new wrapper in the field and registers it with the form in one expression.
		// setOrderBy, setFetchFields and every addFormField call then work on the same instance.
		setWrapper(izvjestajDiplomiraniStudentiDZSTemp = new IzvjestajDiplomiraniStudentiDZSTempWrapper());
		// Sorts by pkey alone, so the grid lists rows in the order of the values shown in the
		// "Redni broj" column.
		izvjestajDiplomiraniStudentiDZSTemp.setOrderBy(new WrapperField[] {izvjestajDiplomiraniStudentiDZSTemp.pkey});
		// The whole wrapper is the only fetch object, so every bound column comes from the one
		// temp wrapper and no joined wrapper is fetched.
		setFetchFields(new Object[] {
			izvjestajDiplomiraniStudentiDZSTemp
		});
	}
	
	/** 
	 *  <p>Postava default form fields. Metoda koja se poziva iz konstruktora, 
	 *  gdje se postavljaju default form fields pridruzeni wrapperu. Ovdje je 
	 *  nuzno eksplicitno postaviti koja komponenta forme je vezana s kojim 
	 *  elementom wrappera.<p> 
	 */	 
	public void setDefaultFormFields() {
		// pkey, JMBAG and sifVU are the only fields added with false as the third argument to
		// addFormField. Every field after sifVU passes true there.
		FormField pkeyFF = new TextFormField("F.pkey", "Redni broj", "", 4, this);    
		addFormField(pkeyFF, izvjestajDiplomiraniStudentiDZSTemp.pkey, false, true);
		    
		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 8, this);    
		addFormField(JMBAGFF, izvjestajDiplomiraniStudentiDZSTemp.JMBAG, false, true);
		    
		FormField sifVUFF = new TextFormField("F.sifVU", "Šifra VU", "", 4, this);    
		addFormField(sifVUFF, izvjestajDiplomiraniStudentiDZSTemp.sifVU, false, true);
		    
		FormField godinaDiplomiranjaFF = new TextFormField("F.godinaDiplomiranja", "Godina diplomiranja", "", 4, this);    
		// From here on, each column is added with true, true. The label is what the grid header
		// shows.
		addFormField(godinaDiplomiranjaFF, izvjestajDiplomiraniStudentiDZSTemp.godinaDiplomiranja, true, true);
		    
		FormField sifOpcinaDZSVUFF = new TextFormField("F.sifOpcinaDZSVU", "Šifra lokacije (općine) VU (DZS)", "", 4, this);    
		addFormField(sifOpcinaDZSVUFF, izvjestajDiplomiraniStudentiDZSTemp.sifOpcinaDZSVU, true, true);
		    
		FormField nazOpcinaDZSFF = new TextFormField("F.nazOpcinaDZS", "Lokacija (općina) VU (DZS)", "", 4, this);    
		addFormField(nazOpcinaDZSFF, izvjestajDiplomiraniStudentiDZSTemp.nazOpcinaDZS, true, true);
		    
		FormField sifSmjer1FF = new TextFormField("F.sifSmjer1", "Studijski program 1.", "", 4, this);    
		addFormField(sifSmjer1FF, izvjestajDiplomiraniStudentiDZSTemp.sifSmjer1, true, true);    
		    
		FormField nazSmjer1FF = new TextFormField("F.nazSmjer1", "Naziv st. programa 1.", "", 20, this);    
		addFormField(nazSmjer1FF, izvjestajDiplomiraniStudentiDZSTemp.nazSmjer1, true, true);
		// The report long name leaves off the trailing period that the label has. nazSmjer2 below
		// keeps the period in both.
		nazSmjer1FF.setUserDefinedReportLongName("Naziv st. programa 1");		    
		    
		FormField sifSmjer2FF = new TextFormField("F.sifSmjer2", "Studijski program 2.", "", 4, this);    
		addFormField(sifSmjer2FF, izvjestajDiplomiraniStudentiDZSTemp.sifSmjer2, true, true);    
		    
		FormField nazSmjer2FF = new TextFormField("F.nazSmjer2", "Naziv st. programa 2.", "", 20, this);    
		addFormField(nazSmjer2FF, izvjestajDiplomiraniStudentiDZSTemp.nazSmjer2, true, true);
		nazSmjer2FF.setUserDefinedReportLongName("Naziv st. programa 2.");		    
		    
		FormField sifRazStudijFF = new TextFormField("F.sifRazStudij", "Šifra vrste studija (DZS)", "", 4, this);    
		addFormField(sifRazStudijFF, izvjestajDiplomiraniStudentiDZSTemp.sifRazStudij, true, true);
		    
		FormField nazivRazinaStudijaFF = new TextFormField("F.nazivRazinaStudija", "Vrsta studija", "", 4, this);    
		addFormField(nazivRazinaStudijaFF, izvjestajDiplomiraniStudentiDZSTemp.nazivRazinaStudija, true, true);
			    
		FormField godinaUpisaFF = new TextFormField("F.godinaUpisa", "Godina upisa", "", 4, this);    
		addFormField(godinaUpisaFF, izvjestajDiplomiraniStudentiDZSTemp.godinaUpisa, true, true);
		    
		FormField prviPutDiplomiraliFF = new TextFormField("F.prviPutDiplomirali", "Prvi put diplomirali na toj vrsti studija (DZS)", "", 4, this);    
		addFormField(prviPutDiplomiraliFF, izvjestajDiplomiraniStudentiDZSTemp.prviPutDiplomirali, true, true);
		    
		FormField imePrezStudFF = new TextFormField("F.imePrezStud", "Ime i prezime", "", 20, this);    
		addFormField(imePrezStudFF, izvjestajDiplomiraniStudentiDZSTemp.imePrezStud, true, true);
			    
		FormField OIBFF = new TextFormField("F.OIB", "OIB", "", 20, this);    
		addFormField(OIBFF, izvjestajDiplomiraniStudentiDZSTemp.OIB, true, true);
		    
		FormField sifSpolFF = new TextFormField("F.sifSpol", "Šifra spola (DZS)", "", 4, this);    
		addFormField(sifSpolFF, izvjestajDiplomiraniStudentiDZSTemp.sifSpol, true, true);
		    
		FormField godRodFF = new TextFormField("F.godRod", "Godina rođenja", "", 4, this);    
		addFormField(godRodFF, izvjestajDiplomiraniStudentiDZSTemp.godRod, true, true);
		    
		FormField mjestoRodjenjaDZSFF = new TextFormField("F.mjestoRodjenjaDZS", "Mjesto rođenja (DZS)", "", 4, this);    
		addFormField(mjestoRodjenjaDZSFF, izvjestajDiplomiraniStudentiDZSTemp.mjestoRodjenjaDZS, true, true);
		    
		FormField sifNaseljeDZSPrebFF = new TextFormField("F.sifNaseljeDZSPreb", "Šifra naselja prebivališta (DZS)", "", 5, this);    
		addFormField(sifNaseljeDZSPrebFF, izvjestajDiplomiraniStudentiDZSTemp.sifNaseljeDZSPreb, true, true);
		    
		// Its id is "F.nazivMjestoDZSPreb" while the local variable is nazMjestoPrebFF.
		// getFormField lookups must use the id string, not the variable name.
		FormField nazMjestoPrebFF = new TextFormField("F.nazivMjestoDZSPreb", "Naziv naselja prebivališta (DZS)", "", 32, this);    
		addFormField(nazMjestoPrebFF, izvjestajDiplomiraniStudentiDZSTemp.nazivMjestoDZSPreb, true, true);
		    
		FormField sifDrzavaDZSPrebFF = new TextFormField("F.sifDrzavaDZSPreb", "Šifra države prebivališta (DZS)", "", 3, this);    
		addFormField(sifDrzavaDZSPrebFF, izvjestajDiplomiraniStudentiDZSTemp.sifDrzavaDZSPreb, true, true);
		sifDrzavaDZSPrebFF.setUserDefinedReportLongName("Šifra države prebivališta (DZS)");
		    
		FormField nazDrzavaDZSPrebFF = new TextFormField("F.nazDrzavaDZSPreb", "Država prebivališta (DZS)", "", 10, this);    
		addFormField(nazDrzavaDZSPrebFF, izvjestajDiplomiraniStudentiDZSTemp.nazDrzavaDZSPreb, true, true);
		nazDrzavaDZSPrebFF.setUserDefinedReportLongName("Država prebivališta (DZS)");
		    
		FormField oznDrzavljFF = new TextFormField("F.oznDrzavlj", "Oznaka državljanstva", "", 3, this);    
		addFormField(oznDrzavljFF, izvjestajDiplomiraniStudentiDZSTemp.oznDrzavlj, true, true);
		    
		FormField sifNarodFF = new TextFormField("F.sifNarod", "Šifra narodnosti (DZS)", "", 3, this);    
		addFormField(sifNarodFF, izvjestajDiplomiraniStudentiDZSTemp.sifNarod, true, true);
		    
		FormField nazNarodFF = new TextFormField("F.nazNarod", "Narodnost (DZS)", "", 5, this);    
		addFormField(nazNarodFF, izvjestajDiplomiraniStudentiDZSTemp.nazNarod, true, true);
		    
		FormField nacinStudiranjaFF = new TextFormField("F.nacinStudiranja", "Šifra načina studiranja (DZS)", "", 5, this);    
		addFormField(nacinStudiranjaFF, izvjestajDiplomiraniStudentiDZSTemp.nacinStudiranja, true, true);
		    
		FormField sifDrzavaDZSSkolaFF = new TextFormField("F.sifDrzavaDZSSkola", "Šifra države završene srednje škole (DZS)", "", 5, this);    
		addFormField(sifDrzavaDZSSkolaFF, izvjestajDiplomiraniStudentiDZSTemp.sifDrzavaDZSSkola, true, true);
		    
	    // Both icons are loaded by relative path from the application's system icon set, and are
	    // only used to decorate the two combo entries below.
	    ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
	    ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

	    // The labels, values and icons line up by index: "Da" goes with yesIcon and "Ne" with
	    // noIcon. Labels and stored values are the same strings, so the value "Ne" given after the
	    // icon array shows as "Ne" with noIcon. The three arrays must stay the same length and in
	    // the same order.
	    FormField mobilnostFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.mobilnost", "Mobilnost", "", 3,
	    		new String[]{"Da", "Ne"}, new String[]{"Da", "Ne"}, 
	    		new Icon[]{yesIcon, noIcon}, "Ne", false, false, this);    
	    // Binds the combo to the mobilnost field like the text columns, so the stored value must
	    // be exactly "Da" or "Ne" to match an entry.
	    addFormField(mobilnostFF, izvjestajDiplomiraniStudentiDZSTemp.mobilnost, true, true);
		    
		FormField sifMobilnostDZSFF = new TextFormField("F.sifMobilnostDZS", "Šifra mobilnosti (DZS)", "", 5, this);    
		addFormField(sifMobilnostDZSFF, izvjestajDiplomiraniStudentiDZSTemp.sifMobilnostDZS, true, true);
		    
		FormField nazProgramLLFF = new TextFormField("F.nazProgramLL", "Program mobilnosti", "", 20, this);    
		addFormField(nazProgramLLFF, izvjestajDiplomiraniStudentiDZSTemp.nazProgramLL, true, true);
		    
		FormField nazDrzavaMobilnostDZSFF = new TextFormField("F.nazDrzavaMobilnostDZS", "Država pohađanja programa mobilnosti (DZS)", "", 20, this);    
		addFormField(nazDrzavaMobilnostDZSFF, izvjestajDiplomiraniStudentiDZSTemp.nazDrzavaMobilnostDZS, true, true);
		    
		FormField sifDrzavaMobilnostDZSFF = new TextFormField("F.sifDrzavaMobilnostDZS", "Šifra države pohađanja programa mobilnosti (DZS)", "", 5, this);    
		addFormField(sifDrzavaMobilnostDZSFF, izvjestajDiplomiraniStudentiDZSTemp.sifDrzavaMobilnostDZS, true, true);

	}

	/**
	 * <p>Lista je samo za pregled - unos, izmjena, dohvat i brisanje
	 * nisu dopusteni.</p>
	 */
	@Override
	protected boolean isActionPermittedMD(String action) {
		// Actions are matched by their exact label text, including the key hint. If the label of a
		// blocked action changes, it no longer matches and is passed to GridForm instead.
		if (action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)")
			|| action.equals("Dohvati (F7)") || action.equals("Obriši (F3)")){
			return false;
		}
		else {			
			// Every action not blocked above is decided by GridForm's default rules.
			return super.isActionPermittedMD(action);
		}
	}
}
