/*
 * Lists the institution assignments of persons in a grid. Each row shows the institution, the
 * organisational unit, the person's code and name, title, academic degree, a teaching flag, an
 * active-employment flag and an end date. The constructor must keep its order: the wrapper first,
 * then the fields bound to that wrapper's members, then addToForm, and only then the monospaced
 * renderer, which looks up an already registered field. Rows are sorted by surname, then first
 * name. The three permission hooks refuse the delete, insert and modify commands, and
 * getCellRenderer gives the monospaced renderer to the person-code column only.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridCellRenderer;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.AllOsobaUstPubWrapper;

import java.awt.Font;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.table.TableCellRenderer;

public class AllOsobaUstPubListaForm extends GridForm {

	/**
	 * Assigned in setDefaultWrapper and dereferenced throughout setDefaultFormFields, so
	 * setDefaultWrapper has to run first.
	 */
	protected AllOsobaUstPubWrapper 		allOsobaUstPub;

	/**
	 * Created at the end of the constructor, after the fields exist, so it stays null until then.
	 */
	private GridCellRenderer gclOznOsoba;

	public AllOsobaUstPubListaForm(FormFrame inFrame) {
		super(inFrame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
		// Looks the field up by the name registered in setDefaultFormFields, so this line cannot
		// move above that call.
		gclOznOsoba=new GridCellRenderer(getFormField("F.oznOsoba"));
		// Takes the size of the form's current font and changes only the family, so person codes
		// of equal length line up in the column without changing the text height.
		Font neprop=new Font("Monospaced",Font.PLAIN,getFont().getSize());
		gclOznOsoba.setNewFont(neprop);
		
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Each alternative in the pattern is one path joined to the base row: the title and its
		// type, the person's public data with the academic degree, the institution and the
		// organisational unit. The fields bound below reach into exactly these paths.
		rwec.setAttachPattern("/allOsobaUstPub|/allOsobaUstPub/zvanje/vrZvanje|/allOsobaUstPub/allOsobaPub/akStup|/allOsobaUstPub/ustanova|/allOsobaUstPub/orgJed");
		setWrapper(allOsobaUstPub = new AllOsobaUstPubWrapper(rwec));
		// Sorts by the person's surname, with the first name breaking ties between equal surnames.
		allOsobaUstPub.setOrderBy(new WrapperField[] {allOsobaUstPub.allOsobaPub.prezOsoba, allOsobaUstPub.allOsobaPub.imeOsoba} );
		// The fetch list names the base row, the person data, the title, the teaching flag of the
		// title type, the degree, the unit and the institution, so all bound columns are loaded
		// together.
		setFetchFields(new Object[] { allOsobaUstPub,allOsobaUstPub.allOsobaPub,allOsobaUstPub.zvanje, allOsobaUstPub.zvanje.vrZvanje.oznNastavnik, allOsobaUstPub.allOsobaPub.akStup ,allOsobaUstPub.orgJed,allOsobaUstPub.ustanova});
		
	}


    public void setDefaultFormFields() {
    	
    	
        FormField sifUstanovaFF = new TextFormField("F.sifUstanova", "Šifra ustanove", "", 13, this);
        addFormField(sifUstanovaFF, allOsobaUstPub.sifUstanova);

        FormField nazUstanovaFF = new TextFormField("F.nazUstanova", "Naziv ustanove", "", 25, this);
        addFormField(nazUstanovaFF, allOsobaUstPub.ustanova.nazOrgJed);
        
        
        FormField sifOrgJedFF = new TextFormField("F.sifOrgJed", "Šifra ustr. jed.", "", 13, this);
        addFormField(sifOrgJedFF, allOsobaUstPub.sifOrgJed);

        FormField nazOrgJedFF = new TextFormField("F.nazOrgJed", "Naziv ustr. jed.", "", 30, this);
        addFormField(nazOrgJedFF, allOsobaUstPub.orgJed.nazOrgJed);
        

        FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Oznaka osobe", "", 13, this);
        addFormField(oznOsobaFF, allOsobaUstPub.oznOsoba);
        
        FormField prezOsobaFF = new TextFormField("F.prezOsoba", "Prezime", "", 15, this);
        addFormField(prezOsobaFF, allOsobaUstPub.allOsobaPub.prezOsoba);

        FormField imeOsobaFF = new TextFormField("F.imeOsoba", "Ime", "", 15, this);
        addFormField(imeOsobaFF, allOsobaUstPub.allOsobaPub.imeOsoba);

        FormField zvanjeKratTitulaFF = new TextFormField("F.zvanjeKratTitula", "Titula", "", 7, this);
        addFormField(zvanjeKratTitulaFF, allOsobaUstPub.zvanje.kratTitula);

        FormField sifAkStupFF = new TextFormField("F.sifAkStup", "Šifra ak. stupnja", "", 15, this);
        addFormField(sifAkStupFF, allOsobaUstPub.allOsobaPub.sifAkStup);

        FormField akStupKratAkStupFF = new TextFormField("F.akStupKratAkStup", "Kratica ak. stupnja", "", 17, this);
        addFormField(akStupKratAkStupFF, allOsobaUstPub.allOsobaPub.akStup.kratAkStup);

        FormField akStupNazAkStupFF = new TextFormField("F.akStupNazAkStup", "Naziv ak. stupnja", "", 40, this);
        addFormField(akStupNazAkStupFF, allOsobaUstPub.allOsobaPub.akStup.nazAkStup);

        FormField sifZvanjeFF = new TextFormField("F.sifZvanje", "Šifra zvanja", "", 11, this);
        addFormField(sifZvanjeFF, allOsobaUstPub.sifZvanje);

        FormField zvanjeNazZvanjeFF = new TextFormField("F.zvanjeNazZvanje", "Naziv zvanja", "", 30, this);
        addFormField(zvanjeNazZvanjeFF, allOsobaUstPub.zvanje.nazZvanje);


	// The stored values "D" and "N" appear to the user as "Da" and "Ne", matched by array
	// position, and "D" is passed as the initial value.
	String values1[] = { "D", "N" };
    String dispValues1[] = { "Da", "Ne" };

	// Both icons are loaded even in GUI version 1, where they are never used.
	ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
	ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

    // In GUI version 1 a plain combo box is built. Any other version gets an icon array aligned
    // with the values, so yesIcon goes with "D" and noIcon with "N".
    if (GUIApplicationContext.getGuiVersion() == 1) {
        FormField oznNastavnikFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznNastavnik", "Nastavnik", "", 9, values1, dispValues1, "D", false, this);
        addFormField(oznNastavnikFF, allOsobaUstPub.zvanje.vrZvanje.oznNastavnik);
    }else {		
    	FormField oznNastavnikFF =ComboBoxFormFieldFactory.createComboBoxFormField(
    			"F.oznNastavnik", "Nastavnik", "", 9,
    			values1, dispValues1, new Icon[] {yesIcon, noIcon},
    			"D", false, false, this);
        addFormField(oznNastavnikFF, allOsobaUstPub.zvanje.vrZvanje.oznNastavnik);
	}

    String realValues2[] = { "D", "N" };
    String displayValues2[] = { "Da", "Ne" };

    FormField aktivnaFF;
    if (GUIApplicationContext.getGuiVersion() == 1) {
    	aktivnaFF=ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivna", "Aktivno zaposlenje", "", 14, realValues2, displayValues2, "D", false, this);
    } else {
    	aktivnaFF= ComboBoxFormFieldFactory.createComboBoxFormField(
                "F.aktivna", "Aktivno zaposlenje", "", 14,
                realValues2,
                displayValues2, 
                new Icon[] {yesIcon, noIcon},
                "D", false, false, this);
    }
    // This field and the end-date field use the overload with two extra flags, set to true and
    // false. The fields above use the short overload.
    addFormField(aktivnaFF, allOsobaUstPub.aktivna, true, false);

    
    FormField datVrijediDoFF = new TextFormField("F.datVrijediDo", "Zaposlenje do", "", 13, this);
    addFormField(datVrijediDoFF, allOsobaUstPub.datVrijediDo, true, false);
    
    
    }
    
    /**
     * Commands are matched on the exact button label, shortcut included. A label that differs in
     * any character is not blocked and falls through to the superclass check.
     */
    @Override
	protected boolean isActionPermittedMD(String cmd){
	    if (cmd.equals("Obriši (F3)") || cmd.equals("Unesi (F8)") ||cmd.equals("Izmijeni (F9)"))
	      return false;
	    else
	      return super.isActionPermittedMD(cmd);
	  }

	  /**
	   * Same three commands refused as in the master-detail hook, here for the root mode.
	   */
	  @Override
	protected boolean isActionPermittedRoot(String cmd){
	    if (cmd.equals("Obriši (F3)") || cmd.equals("Unesi (F8)") ||cmd.equals("Izmijeni (F9)"))
	      return false;
	    else
	      return super.isActionPermittedRoot(cmd);
	  }

	  /**
	   * Same refusal once more, for the lookup mode.
	   */
	  @Override
	protected boolean isActionPermittedLookup(String cmd){
	    if (cmd.equals("Obriši (F3)") || cmd.equals("Unesi (F8)") ||cmd.equals("Izmijeni (F9)"))
	      return false;
	    else
	      return super.isActionPermittedLookup(cmd);
	  }
	  
	  
	  @Override
		protected TableCellRenderer getCellRenderer(FormField ff) {
			// Columns are told apart by field name, so renaming "F.oznOsoba" in
			// setDefaultFormFields without changing it here and in the constructor would drop the
			// monospaced font.
			if (ff.getName().equals("F.oznOsoba")){
				return gclOznOsoba;
			}else{
				return super.getCellRenderer(ff);
			}
		}
	
	
}
