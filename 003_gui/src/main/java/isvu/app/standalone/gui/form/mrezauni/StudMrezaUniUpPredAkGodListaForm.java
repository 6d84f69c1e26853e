/*
 * Lists, read-only, the course enrolments of students in a university network for each academic
 * year. Each row is joined to its course offering and the course name. The constructor builds the
 * wrapper and fields, calls addToForm, and only then creates the red renderers, because that loop
 * reads the filled formFields list. For every cell, getCellRenderer compares the network grade
 * with the ECTS grade at the institution and returns a red renderer from the map when both are
 * present and differ. isActionPermittedMD blocks insert, update and delete.
 */
package isvu.app.standalone.gui.form.mrezauni;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridCellRenderer;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.mrezauni.StudMrezaUniUpPredAkGodWrapper;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

import javax.swing.table.TableCellRenderer;

/**
 * Predstavlja upis studenta razlicitih VU u predmete u mrezama sveucilista
 * na razini akademske godine
 *
 * Prikazuje:
 * stud_mreza_uni_up_pred_ak_god
 * ponuda_pred_org_jed_mreza_uni
 * pred
 */
public class StudMrezaUniUpPredAkGodListaForm extends GridForm {

    
	/** wrapper stud_mreza_uni_up_pred_ak_god */
    protected StudMrezaUniUpPredAkGodWrapper studMrezaUniUpPredAkGod;

    /** renderi za retke u kojima se ocjene razlikuju */
    private Map renderersForSpecialRow = new HashMap<>(100);

    
    /** 
     * Konstruktor forme
     * @param frame okvir u kojem se forma prikazuje
     * @param title naslov forme
     */
    public StudMrezaUniUpPredAkGodListaForm(FormFrame frame, String title) {
        super(frame, title);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();

        // This must run after the fields are added. If it ran earlier, the map would stay empty,
        // and the lookup in getCellRenderer would return null for rows whose grades differ.
        createRenderersForSpecialRow();
    }
    public StudMrezaUniUpPredAkGodListaForm(FormFrame frame) {
        // This constructor passes a null title to the two-argument constructor.
        this(frame, null);
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // The two paths are joined with "|": one leads to studMrezaUniAkGodVU, the other runs
        // through ponudaPredOrgJedMrezaUni to pred. The second path supplies the course name and
        // the offering's semester, dates and maximum number of students.
        rwec.setAttachPattern(
            	"/studMrezaUniUpPredAkGod/studMrezaUniAkGodVU" +
            	"|/studMrezaUniUpPredAkGod/ponudaPredOrgJedMrezaUni/pred" 
            	);
        // The assignment inside the call both stores the field and registers the same wrapper with
        // the form.
        setWrapper(studMrezaUniUpPredAkGod = new StudMrezaUniUpPredAkGodWrapper(rwec));
        studMrezaUniUpPredAkGod.setDefaultOrderBy();
        // The whole offering wrapper is fetched, not just single columns, because several columns
        // bind to its fields: rbrElUstNast, datumOd, datumDo and maxBrStud.
        setFetchFields(new Object[] {
        	studMrezaUniUpPredAkGod,
            studMrezaUniUpPredAkGod.ponudaPredOrgJedMrezaUni,
            studMrezaUniUpPredAkGod.ponudaPredOrgJedMrezaUni.pred.nazPred
        });
    }

    
    public void setDefaultFormFields() {
    
        // ESI
    	FormField ESIFF = new TextFormField("F.ESI", "ESI", "", 40, this);
       	addFormField(ESIFF, studMrezaUniUpPredAkGod.ESI, false, true);

    	// Sifra studenta
    	FormField sifStudMrezaUniFF = new TextFormField("F.sifStudMrezaUni", "Šifra studenta", "", 5, this);
    	addFormField(sifStudMrezaUniFF, studMrezaUniUpPredAkGod.sifStudMrezaUni);
    	
        // sifVU
    	FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 5, this);
    	addFormField(sifVUFF, studMrezaUniUpPredAkGod.sifVU);
    	
    	// sifOrgJedPartner - partnerska institucija
    	FormField sifOrgJedPartnerFF = new TextFormField("F.sifOrgJedPartner", "Partnerska institucija", "", 5, this);
    	addFormField(sifOrgJedPartnerFF, studMrezaUniUpPredAkGod.sifOrgJedPartner);

    	// dolazniOdlazni - informacija o tome jesu li dolazni ili odlazni studenti
    	FormField dolazniOdlazniF = new TextFormField("F.dolazniOdlazni", "Dolazni/odlazni", "", 5, this);
    	addFormField(dolazniOdlazniF, studMrezaUniUpPredAkGod.dolazniOdlazni);
    	
    	// Sifra mreze sveucilista
    	FormField sifMrezaUniFF = new TextFormField("F.sifMrezaUni", "Mreža sveučilišta", "", 4, this);
    	addFormField(sifMrezaUniFF, studMrezaUniUpPredAkGod.sifMrezaUni);
    	
    	// Predmet
    	FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 5, this);
    	addFormField(sifPredFF, studMrezaUniUpPredAkGod.sifPred);
    	
    	// Naziv predmeta
    	FormField nazPredFF = new TextFormField("F.nazPred", "Naziv predmeta", "", 5, this);
    	addFormField(nazPredFF, studMrezaUniUpPredAkGod.ponudaPredOrgJedMrezaUni.pred.nazPred);
    	
    	// Rbr. ponude predmeta
    	FormField rbrPonudaPredFF = new TextFormField("F.rbrPonudaPred", "Rbr. ponude pred.", "", 5, this);
    	addFormField(rbrPonudaPredFF, studMrezaUniUpPredAkGod.rbrPonudaPred);
    	
    	// Semestar (zimski/ljetni)
        String valuesS[] = {"1", "2"};  
        // Values pair by index with the shown texts, so a stored "1" appears as "Zimski" and a
        // stored "2" as "Ljetni".
        String displayValuesS[] = {"Zimski", "Ljetni"};
        FormField rbrElUstNastFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.rbrElUstNast", "Semestar", "",
            		4, valuesS, displayValuesS, "1", false, this);
       	addFormField(rbrElUstNastFF,  
        		studMrezaUniUpPredAkGod.ponudaPredOrgJedMrezaUni.rbrElUstNast);    	

    	// Pocetak izvođenja predmeta
    	FormField datumOdFF = new TextFormField("F.datumOd", "Početak izvođenja pred.", "", 8, this);
    	addFormField(datumOdFF, studMrezaUniUpPredAkGod.ponudaPredOrgJedMrezaUni.datumOd);
    	
    	// Kraj izvođenja predmeta
    	FormField datumDoFF = new TextFormField("F.datumDo", "Kraj izvođenja pred.", "", 8, this);
    	addFormField(datumDoFF, studMrezaUniUpPredAkGod.ponudaPredOrgJedMrezaUni.datumDo);
    	
    	// maxBrStud
    	FormField maxBrStudFF = new TextFormField("F.maxBrStud", "Maksimalan broj studenata", "", 8, this);
    	addFormField(maxBrStudFF, studMrezaUniUpPredAkGod.ponudaPredOrgJedMrezaUni.maxBrStud, false, false);

    	// virtUpis
    	String valDaNe[] = {"D", "N"};
        // A stored "D" is shown as "Da" and an "N" as "Ne".
        String displayDaNe[] = {"Da", "Ne"};
        FormField virtUpisFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.virtUpis",
        		"Virtualni upis", "", 3, valDaNe, displayDaNe, null, false, this);
        addFormField(virtUpisFF, studMrezaUniUpPredAkGod.virtUpis);

    	// ocjenaMrezaUni
    	FormField ocjenaMrezaUniFF = new TextFormField("F.ocjenaMrezaUni", "Ocjena u mreži sveučilišta", "", 2, this);
    	// This value is one side of the comparison in getCellRenderer that colours the row red.
    	addFormField(ocjenaMrezaUniFF, studMrezaUniUpPredAkGod.ocjenaMrezaUni);
    	
    	// datumOcjenaMrezaUni
    	FormField datumOcjenaMrezaUniFF = new TextFormField("F.datumOcjenaMrezaUni", "Datum ocjene u mreži sveučilišta", "", 7, this);
    	addFormField(datumOcjenaMrezaUniFF, studMrezaUniUpPredAkGod.datumOcjenaMrezaUni);
    	
        // Akademska godina
        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 5, this);
      	addFormField(akGodinaFF, studMrezaUniUpPredAkGod.akGodina);

        // Upisni list
     	FormField brojUpPredFF = new TextFormField("F.brojBoravak", "Upisni list", "", 3, this);
      	addFormField(brojUpPredFF, studMrezaUniUpPredAkGod.brojUpPred);
     	
        // Boravak izvan maticnog VU
        FormField brojPredBoravakFF = new TextFormField("F.brojPredBoravak", "Boravak izvan mat. VU", "", 3, this);
        addFormField(brojPredBoravakFF, studMrezaUniUpPredAkGod.brojPredBoravak);

	    // Ocjene na VU
	    	FormField kratOcjenaZaVUFF = new TextFormField("F.kratOcjenaZaVU", "Ocjena", "", 3, this);
        addFormField(kratOcjenaZaVUFF, studMrezaUniUpPredAkGod.kratOcjenaZaVU);
            
     	FormField kratECTSOcjenaZaVUFF = new TextFormField("F.kratECTSOcjenaZaVU", "ECTS ocjena", "", 3, this);
        // This ECTS grade is the other side of that comparison.
        addFormField(kratECTSOcjenaZaVUFF, studMrezaUniUpPredAkGod.kratECTSOcjenaZaVU);
            
        // Datum ispita
    	FormField datumIspitFF = new TextFormField("F.datumIspit", "Datum ispita", "", 8, this);
    	addFormField(datumIspitFF, studMrezaUniUpPredAkGod.datumIspit);

    }

    

    /**
     * Zabranjuje unos, izmjenu i brisanje zapisa
     */
    @Override
    protected boolean isActionPermittedMD(String action) {
      // Actions are matched by their exact label text, shortcut included, so a relabelled action
      // would not be caught here. Every other action is decided by the parent class.
      if (action.equals("Unesi (F8)") ||
          action.equals("Izmijeni (F9)") ||
          action.equals("Obriši (F3)")) {
            return false;
      }
      return super.isActionPermittedMD(action);
    }

	
	/**
	 * Defines renderers for special row in table.
	 */
	private void createRenderersForSpecialRow() {

		// One renderer is made for each form field and keyed by that FormField object, so
		// getCellRenderer can look it up with the same ff it receives.
		for (int i = 0; i < formFields.size(); i++) {
			FormField ff = (FormField) formFields.get(i);
			GridCellRenderer gcr = new GridCellRenderer(ff);
			gcr.setForegroundUnselected(Color.red);
			// The selected foreground is a darker red, so a highlighted row with differing grades
			// stays distinguishable.
			gcr.setForegroundSelected(Color.red.darker());
			renderersForSpecialRow.put(ff, gcr);
		}
	}
	
	
	/**
	 * Gets cell renderer.
	 *
	 * @param rowIndex row index
	 * @param ff Form field
	 *
	 * @return table cell renderer
   */
	@Override
	protected TableCellRenderer getCellRenderer(int rowIndex, FormField ff) {
		
		// Ako se ocjena u mrezi sveucilista razlikuje od ECTS ocjene na VU,
		// redak se prikazuje crveno
		if (!getString(studMrezaUniUpPredAkGod.ocjenaMrezaUni, rowIndex).isEmpty() &&
				!getString(studMrezaUniUpPredAkGod.kratECTSOcjenaZaVU, rowIndex).isEmpty() &&
					!getString(studMrezaUniUpPredAkGod.ocjenaMrezaUni, rowIndex).equals(
						getString(studMrezaUniUpPredAkGod.kratECTSOcjenaZaVU, rowIndex))) {
            // The test depends only on rowIndex, so every cell in the row turns red. For example,
            // a network grade "B" against an ECTS grade "C" gives red, while "B" against "B" does
            // not. If either value is empty, the row also falls through to the default. The
            // comparison is exact string equality, so "b" and "B" count as different.
            return (GridCellRenderer) renderersForSpecialRow.get(ff);
		}
        
        // Rows with matching grades, or with a grade missing on either side, keep the parent
        // class's renderer.
        return super.getCellRenderer(rowIndex, ff);
    } // getCellRenderer
	
	
}
