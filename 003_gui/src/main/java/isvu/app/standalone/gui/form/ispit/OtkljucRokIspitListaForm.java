/*
 * Shows records of exam-term unlocks in a grid that cannot be used to insert, edit or delete rows.
 * The form fetches each record together with the linked student, four teacher person records, the
 * term and an information-system record. Each constructor runs the same steps in order: build the
 * wrapper, create the form fields bound to its columns, add them to the form, then build per-field
 * renderers for flagged rows. Columns named with a trailing N are shown in blue. Whole rows are
 * coloured red when their izbrisan column is 1, or blue when their novi column is 1.
 */
package isvu.app.standalone.gui.form.ispit;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridCellRenderer;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.form.GridHeaderRenderer;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.ispit.OtkljucRokIspitWrapper;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.table.TableCellRenderer;

public class OtkljucRokIspitListaForm extends GridForm {

	/**
	 * Set in setDefaultWrapper and read by every other method here, so it must be assigned before
	 * setDefaultFormFields runs, which reads its columns and related objects.
	 */
	protected OtkljucRokIspitWrapper otkljucRokIspit;
	
	//mape preko kojih se daju renderi za dane redove i formFieldove
	private Map renderersForSpecialRow1 = new HashMap(20);
	/**
	 * Keyed by FormField like the map above. This one holds the blue renderers used when a row's
	 * novi column is 1, and the map above holds red ones for rows whose izbrisan column is 1.
	 */
	private Map renderersForSpecialRow2 = new HashMap(20);
	private GridCellRenderer rendererForSpecialCell;
	
	/**
	 * Created on first use and then shared by every highlighted column header, since it is not
	 * tied to one FormField.
	 */
	private GridHeaderRenderer headerRen;
	/**
	 * Caches one blue GridCellRenderer per FormField. Each renderer is built with its own field,
	 * so one instance cannot serve all the highlighted columns.
	 */
	private Map cellRenMap = new HashMap();
	
	/**
	 * Konstruktor.
	 * @param frame roditeljski frame
	 * @param naslov naslov forme
	 */
	public OtkljucRokIspitListaForm(FormFrame frame, String naslov) {
		
		// The four calls below depend on their order: the form fields read otkljucRokIspit set by
		// setDefaultWrapper, and createRenderersForSpecialRows loops over formFields as they stand
		// at that moment.
		super(frame, naslov);
		
		// Kreiranje wrapera
		setDefaultWrapper();
		
		// Kreiranje formfield-ova
		setDefaultFormFields();
		
		// Dodavanje formfieldova na grid
		addToForm();
		
		// Runs last so that the special-row maps get an entry for each field added above. A field
		// added later would have no entry, so getCellRenderer(row, ff) would return null for it in
		// a flagged row.
		createRenderersForSpecialRows();
	}

	/**
	 * Runs the same sequence as the titled constructor, so any step added to one should also be
	 * added to the other.
	 */
	public OtkljucRokIspitListaForm(FormFrame frame) {
		
		super(frame);
		
		// Kreiranje wrapera
		setDefaultWrapper();
		
		// Kreiranje formfield-ova
		setDefaultFormFields();
		
		// Dodavanje formfieldova na grid
		addToForm();
		
		createRenderersForSpecialRows();
	}
	
	public void setDefaultWrapper() {

		// The attach pattern lists seven paths joined by "|". Columns read below, such as
		// studVU.stud.imeStud, djelUsmeniN.vOsobaPub.prezOsoba and restInfSustav.nazivRIS, all lie
		// under these paths.
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern("/otkljucRokIspit/studVU/stud" +
				 			  "|/otkljucRokIspit/djelPismeniS/vOsobaPub" +
				 			  "|/otkljucRokIspit/djelPismeniN/vOsobaPub" +
				 			  "|/otkljucRokIspit/djelUsmeniS/vOsobaPub" +
				 			  "|/otkljucRokIspit/djelUsmeniN/vOsobaPub" +
				 			  "|/otkljucRokIspit/otkljucRok" +
				 			  "|/otkljucRokIspit/restInfSustav");
		
		// Assigns the field and hands the same wrapper to the form in one expression, so the form
		// and the field always refer to one object.
		setWrapper(otkljucRokIspit = new OtkljucRokIspitWrapper(rwec));
		otkljucRokIspit.setDefaultOrderBy();
		
		// O tome koja se od svih polja dohvacaju odlucuje forma implementacijom
		// metode setFetchFields
		setFetchFields(new Object[] { otkljucRokIspit,
									  otkljucRokIspit.studVU.stud.imeStud, 
									  otkljucRokIspit.studVU.stud.prezStud,
									  otkljucRokIspit.djelPismeniS.vOsobaPub.imeOsoba,
									  otkljucRokIspit.djelPismeniS.vOsobaPub.prezOsoba,
 				  					  otkljucRokIspit.djelUsmeniS.vOsobaPub.imeOsoba,
				 					  otkljucRokIspit.djelUsmeniS.vOsobaPub.prezOsoba,
									  otkljucRokIspit.djelPismeniN.vOsobaPub.imeOsoba,
									  otkljucRokIspit.djelPismeniN.vOsobaPub.prezOsoba,
 				  					  otkljucRokIspit.djelUsmeniN.vOsobaPub.imeOsoba,
				 					  otkljucRokIspit.djelUsmeniN.vOsobaPub.prezOsoba,
				 					  otkljucRokIspit.restInfSustav});
	}
	
	/**
	 * Creates each form field and binds it to a wrapper column with addFormField, keeping the
	 * flags passed for each column exactly as given. The "F." names are also the keys that
	 * getHeaderRenderer and getCellRenderer look up, so renaming a field here removes its
	 * highlight.
	 */
	public void setDefaultFormFields() {

		FormField sifPredFF;
		FormField datumRokFF;
		FormField rbrOtkljucRokFF;
		FormField oznVrstaRokFF;
		FormField sifVUFF;
		FormField JMBAGFF;
		FormField imeStudFF;
		FormField prezStudFF;
		FormField oznDjelPismeniSFF;
		FormField imeOsobaPismeniSFF;
		FormField prezOsobaPismeniSFF;
		FormField oznDjelPismeniNFF;
		FormField imeOsobaPismeniNFF;
		FormField prezOsobaPismeniNFF;
		FormField sifOcjenaPismeniSFF;
		FormField kratOcjenaPSFF;
		FormField sifOcjenaPismeniNFF;
		FormField kratOcjenaPNFF;
		FormField oznReklamSFF;
		FormField oznReklamNFF;
		FormField oznDjelUsmeniSFF;
		FormField imeOsobaUsmeniSFF;
		FormField prezOsobaUsmeniSFF;
		FormField oznDjelUsmeniNFF;
		FormField imeOsobaUsmeniNFF;
		FormField prezOsobaUsmeniNFF;
		FormField sifOcjenaUsmeniSFF;
		FormField kratOcjenaUSFF;
		FormField sifOcjenaUsmeniNFF;
		FormField kratOcjenaUNFF;
		FormField datumIspitSFF;
		FormField datumIspitNFF;
		FormField promIspitPovFF;
		FormField loginIzmjenaFF;
		FormField imeOsobaIzmjena;
		FormField prezOsobaIzmjena;
		FormField sifRISFF;
		FormField nazivRISFF;
		
		sifPredFF = new TextFormField("F.sifPred",
				"Predmet", "Predmet", 4, this);
		addFormField(sifPredFF, otkljucRokIspit.sifPred, false);
		
		datumRokFF = new TextFormField("F.datumRok",
				"Datum roka", "", 7, this);
		addFormField(datumRokFF, otkljucRokIspit.datumRok, false);
		
		rbrOtkljucRokFF = new TextFormField("F.rbrOtkljucRok",
				"Rbr. otključavanja roka", "", 2, this);
		addFormField(rbrOtkljucRokFF, otkljucRokIspit.rbrOtkljucRok, false);
		
		oznVrstaRokFF = new TextFormField("F.oznVrstaRok",
				"Vrsta roka", "", 2, this);
		addFormField(oznVrstaRokFF, otkljucRokIspit.oznVrstaRok, false);
		
		sifVUFF = new TextFormField("F.sifVU",
				"Visoko učilište", "", 4, this);
		addFormField(sifVUFF, otkljucRokIspit.sifVU, false);
		
		JMBAGFF = new TextFormField("F.JMBAG",
				"JMBAG", "", 7, this);
		addFormField(JMBAGFF, otkljucRokIspit.JMBAG);
		
		imeStudFF = new TextFormField("F.imeStud",
				"Ime studenta", "", 12, this);
		addFormField(imeStudFF, otkljucRokIspit.studVU.stud.imeStud);
		
		prezStudFF = new TextFormField("F.prezStud",
				"Prezime studenta", "", 17, this);
		addFormField(prezStudFF, otkljucRokIspit.studVU.stud.prezStud);
		
		oznDjelPismeniSFF = new TextFormField("F.oznDjelPismeniS",
				"Nastavnik P", "", 5, this);
		addFormField(oznDjelPismeniSFF, otkljucRokIspit.oznDjelPismeniS);
			
		imeOsobaPismeniSFF = new TextFormField("F.imeOsobaPismeniS",
				"Ime nastavnika P", "", 12, this);
		// Teacher name columns come from the joined vOsobaPub records, so they only have values
		// because these paths are both attached and listed in setFetchFields.
		addFormField(imeOsobaPismeniSFF, otkljucRokIspit.djelPismeniS.vOsobaPub.imeOsoba, false);

		prezOsobaPismeniSFF = new TextFormField("F.prezOsobaPismeniS",
				"Prezime nastavnika P", "", 14, this);
		addFormField(prezOsobaPismeniSFF, otkljucRokIspit.djelPismeniS.vOsobaPub.prezOsoba, false);
		
		oznDjelPismeniNFF = new TextFormField("F.oznDjelPismeniN",
				"Nastavnik P - NOVO", "", 5, this);
		addFormField(oznDjelPismeniNFF, otkljucRokIspit.oznDjelPismeniN);
			
		imeOsobaPismeniNFF = new TextFormField("F.imeOsobaPismeniN",
				"Ime nastavnika P - NOVO", "", 12, this);
		addFormField(imeOsobaPismeniNFF, otkljucRokIspit.djelPismeniN.vOsobaPub.imeOsoba, false);
		
		prezOsobaPismeniNFF = new TextFormField("F.prezOsobaPismeniN",
												"Prezime nastavnika P - NOVO",
												"", 14, this);
		addFormField(prezOsobaPismeniNFF, otkljucRokIspit.djelPismeniN.vOsobaPub.prezOsoba, false);
		
		sifOcjenaPismeniSFF = new TextFormField("F.sifOcjenaPismeniS",
			"Ocjena P", "", 3, this);
		addFormField(sifOcjenaPismeniSFF, otkljucRokIspit.sifOcjenaPismeniS, false, true);
		
		kratOcjenaPSFF = new TextFormField("F.kratOcjenaPS",
				"Ocjena P", "", 3, this);
		addFormField(kratOcjenaPSFF, otkljucRokIspit.kratOcjenaPS);
		
		// The kratOcjena fields are bound with the two-argument call and then separately opened
		// for querying and given a report name that matches their label.
		kratOcjenaPSFF.setQueryEnabled(true);
		kratOcjenaPSFF.setUserDefinedReportLongName("Ocjena P");
		
		sifOcjenaPismeniNFF = new TextFormField("F.sifOcjenaPismeniN",
			"Ocjena pismenog ispita", "", 3, this);
		addFormField(sifOcjenaPismeniNFF, otkljucRokIspit.sifOcjenaPismeniN, false, true);
		
		kratOcjenaPNFF = new TextFormField("F.kratOcjenaPN",
				"Ocjena P - NOVO", "", 3, this);
		addFormField(kratOcjenaPNFF, otkljucRokIspit.kratOcjenaPN);
		
		kratOcjenaPNFF.setQueryEnabled(true);
		kratOcjenaPNFF.setUserDefinedReportLongName("Ocjena P - NOVO");
		
		// The reklamacija combos offer only the single value "D", shown as "Da".
		String[] values = {"D"};
		String[] displayValues = {"Da"};
		
		// Both icons are used only outside GUI version 1: yesIcon serves all three combos there,
		// and noIcon serves only promIspitPov, as the second of its two values.
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		
		// In GUI version 1 the overload without icons is used with 2 in place of the 3 used in the
		// other branch. Both branches bind the same columns, so the grid data does not depend on
		// the version.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			
			oznReklamSFF = ComboBoxFormFieldFactory.createComboBoxFormField(
									   "F.oznReklamS",
       								   "Reklamacija", "", 2,
									   values, displayValues, "", true, this);
			addFormField(oznReklamSFF, otkljucRokIspit.oznReklamS);
			
			oznReklamNFF = ComboBoxFormFieldFactory.createComboBoxFormField(
									   "F.oznReklamN",
    								   "Reklamacija - NOVO", "", 2,
									   values, displayValues, "", true, this);
			addFormField(oznReklamNFF, otkljucRokIspit.oznReklamN);		
		} else {
		
			oznReklamSFF = ComboBoxFormFieldFactory.createComboBoxFormField(
						   			   "F.oznReklamS",
		 							   "Reklamacija", "", 3,
		 							   values, displayValues, new Icon[] {yesIcon}, 
		 							   "", true, false, this);
			addFormField(oznReklamSFF, otkljucRokIspit.oznReklamS);
			
			oznReklamNFF = ComboBoxFormFieldFactory.createComboBoxFormField(
						   			    "F.oznReklamN",
									    "Reklamacija - NOVO", "", 3,
									    values, displayValues, new Icon[] {yesIcon}, 
									    "", true, false, this);
			addFormField(oznReklamNFF, otkljucRokIspit.oznReklamN);
		}
		
		oznDjelUsmeniSFF = new TextFormField("F.oznDjelUsmeniS",
				"Nastavnik U", "", 5, this);
		addFormField(oznDjelUsmeniSFF, otkljucRokIspit.oznDjelUsmeniS);
			
		imeOsobaUsmeniSFF = new TextFormField("F.imeOsobaUsmeniS",
				"Ime nastavnika U", "", 12, this);
		addFormField(imeOsobaUsmeniSFF, otkljucRokIspit.djelUsmeniS.vOsobaPub.imeOsoba, false);

		prezOsobaUsmeniSFF = new TextFormField("F.prezOsobaUsmeniS",
				"Prezime nastavnika U", "", 14, this);
		addFormField(prezOsobaUsmeniSFF, otkljucRokIspit.djelUsmeniS.vOsobaPub.prezOsoba, false);
		
		oznDjelUsmeniNFF = new TextFormField("F.oznDjelUsmeniN",
				"Nastavnik U - NOVO", "", 5, this);
		addFormField(oznDjelUsmeniNFF, otkljucRokIspit.oznDjelUsmeniN);
			
		imeOsobaUsmeniNFF = new TextFormField("F.imeOsobaUsmeniN",
				"Ime nastavnika U - NOVO", "", 12, this);
		addFormField(imeOsobaUsmeniNFF, otkljucRokIspit.djelUsmeniN.vOsobaPub.imeOsoba, false);
		
		prezOsobaUsmeniNFF = new TextFormField("F.prezOsobaUsmeniN",
												"Prezime nastavnika U - NOVO",
												"", 14, this);
		addFormField(prezOsobaUsmeniNFF, otkljucRokIspit.djelUsmeniN.vOsobaPub.prezOsoba, false);
		
		sifOcjenaUsmeniSFF = new TextFormField("F.sifOcjenaUsmeniS",
			"Ocjena usmenog ispita", "", 3, this);
		addFormField(sifOcjenaUsmeniSFF, otkljucRokIspit.sifOcjenaUsmeniS, false, true);
			
		kratOcjenaUSFF = new TextFormField("F.kratOcjenaUS",
				"Ocjena U", "", 3, this);
		addFormField(kratOcjenaUSFF, otkljucRokIspit.kratOcjenaUS);
		
		kratOcjenaUSFF.setQueryEnabled(true);
		kratOcjenaUSFF.setUserDefinedReportLongName("Ocjena U");
		
		sifOcjenaUsmeniNFF = new TextFormField("F.sifOcjenaUsmeniN",
			"Ocjena usmenog ispita", "", 3, this);
		addFormField(sifOcjenaUsmeniNFF, otkljucRokIspit.sifOcjenaUsmeniN, false, true);
		
		kratOcjenaUNFF = new TextFormField("F.kratOcjenaUN",
				"Ocjena U - NOVO", "", 3, this);
		addFormField(kratOcjenaUNFF, otkljucRokIspit.kratOcjenaUN);
		
		kratOcjenaUNFF.setQueryEnabled(true);
		kratOcjenaUNFF.setUserDefinedReportLongName("Ocjena U - NOVO");
		
		datumIspitSFF = new TextFormField("F.datumIspitS",
				"Datum ispita", "", 6, this);
		addFormField(datumIspitSFF, otkljucRokIspit.datumIspitS);
		
		datumIspitNFF = new TextFormField("F.datumIspitN",
				"Datum ispita - NOVO", "", 6, this);
		addFormField(datumIspitNFF, otkljucRokIspit.datumIspitN);
		
		// The values D and N are shown as DA and NE. The calls below pass "N" where the
		// reklamacija combos pass an empty string, and false where those pass true.
		String[] values2 = {"D", "N"};
		String[] displayValues2 = {"DA", "NE"};
		
		if (GUIApplicationContext.getGuiVersion() == 1) {
			
			promIspitPovFF = ComboBoxFormFieldFactory.createComboBoxFormField(
														 "F.promIspitPov",
									  			         "Promjena u zapisniku o povj.", "", 2,
														 values2, displayValues2, "N", false, this);
			addFormField(promIspitPovFF, otkljucRokIspit.promIspitPov);
		} else {
			
			promIspitPovFF = ComboBoxFormFieldFactory.createComboBoxFormField(
														 "F.promIspitPov",
										  			     "Promjena u zapisniku o povj.", "", 3,
														 values2, displayValues2, new Icon[] {yesIcon, noIcon}, "N", false, false, this);
			addFormField(promIspitPovFF, otkljucRokIspit.promIspitPov);
		}
		
		loginIzmjenaFF = new TextFormField("F.loginIzmjena", "Korisnik izmijenio",
				   "", 24, this);
		addFormField(loginIzmjenaFF, otkljucRokIspit.loginIzmjena);

		imeOsobaIzmjena = new TextFormField("F.imeOsobaIzmjena", "Ime korisnika",
				   "", 9, this);
		// These user-name columns belong to otkljucRokIspit itself rather than to a joined path,
		// unlike the teacher names above.
		addFormField(imeOsobaIzmjena, otkljucRokIspit.imeOsobaIzmjena, false, true);

		prezOsobaIzmjena = new TextFormField("F.prezOsobaIzmjena", "Prezime korisnika",
				   "", 12, this);
		addFormField(prezOsobaIzmjena, otkljucRokIspit.prezOsobaIzmjena, false, true);
		
		sifRISFF = new TextFormField("F.sifRIS",
				"Šifra inf. sustava izmijenio", "", 10, this);
		addFormField(sifRISFF, otkljucRokIspit.sifRIS);

		nazivRISFF = new TextFormField("F.nazivRIS",
				"Naziv inf. sustava izmijenio", "", 10, this);
		// nazivRIS is read through restInfSustav, which is both attached and listed in
		// setFetchFields.
		addFormField(nazivRISFF, otkljucRokIspit.restInfSustav.nazivRIS);

	}

	/**
	 * Returns false for the insert, edit and delete labels, which makes the grid read-only through
	 * those actions. Matching is by exact text, including the F-key hint and the š, so the strings
	 * must stay identical to the labels passed in.
	 */
	protected boolean isActionPermittedMD(String action) {
		
		if (action.equals("Unesi (F8)") ||
		    action.equals("Izmijeni (F9)") ||
			action.equals("Obriši (F3)")) {

			return false;
		} else
			return super.isActionPermittedMD(action);
	}
	
	/**
	 * Compares by identity against a fresh getFormField lookup for each of the thirteen names.
	 * Matching fields get the shared blue header renderer, and all others fall through to the
	 * superclass.
	 */
	protected TableCellRenderer getHeaderRenderer(FormField ff) {
		
		 if (ff == getFormField("F.oznDjelPismeniN") ||
		 	 ff == getFormField("F.imeOsobaPismeniN") ||
		 	 ff == getFormField("F.prezOsobaPismeniN") ||
		 	 ff == getFormField("F.sifOcjenaPismeniN") ||
		 	 ff == getFormField("F.kratOcjenaPN") ||
		 	 ff == getFormField("F.oznReklamN") ||
		 	 ff == getFormField("F.oznDjelUsmeniN") ||
		 	 ff == getFormField("F.imeOsobaUsmeniN") ||
		 	 ff == getFormField("F.prezOsobaUsmeniN") ||
		 	 ff == getFormField("F.sifOcjenaUsmeniN") ||
		 	 ff == getFormField("F.kratOcjenaUN") ||
		 	 ff == getFormField("F.promIspitPov") ||
		 	 ff == getFormField("F.datumIspitN")) {
			
			if (headerRen == null) {
				headerRen = new GridHeaderRenderer();
				headerRen.setNewForeground(Color.blue);
			}
			return headerRen; 
		} else
			return super.getHeaderRenderer(ff);
	}
	
	/**
	 * Covers the same names as getHeaderRenderer except F.promIspitPov, so that column has a blue
	 * header but cells drawn by the superclass. This overload applies when no row is given,
	 * whereas getCellRenderer(row, ff) below chooses by row.
	 */
	protected TableCellRenderer getCellRenderer(FormField ff) {
		
		 if (ff == getFormField("F.oznDjelPismeniN") ||
			 ff == getFormField("F.imeOsobaPismeniN") ||
			 ff == getFormField("F.prezOsobaPismeniN") ||
			 ff == getFormField("F.sifOcjenaPismeniN") ||
			 ff == getFormField("F.kratOcjenaPN") ||
			 ff == getFormField("F.oznReklamN") ||
			 ff == getFormField("F.oznDjelUsmeniN") ||
			 ff == getFormField("F.imeOsobaUsmeniN") ||
			 ff == getFormField("F.prezOsobaUsmeniN") ||
			 ff == getFormField("F.sifOcjenaUsmeniN") ||
			 ff == getFormField("F.kratOcjenaUN") ||
			 ff == getFormField("F.datumIspitN")) {

			// On the first request for a field a renderer is built and stored, and later calls
			// return the same instance.
			GridCellRenderer cellRen = (GridCellRenderer)cellRenMap.get(ff);
			if (cellRen == null) {
		
				cellRen = new GridCellRenderer(ff);
				cellRen.setForegroundSelected(Color.blue);
				cellRen.setForegroundUnselected(Color.blue);
				cellRenMap.put(ff, cellRen);
			}
			return cellRen;
		} else
			return super.getCellRenderer(ff);
	}
	
	//dodatak za rendere koji oznacavaju poseban INSERTED ili DELETED red
	
	private void createRenderersForSpecialRows() {
		GridCellRenderer gcr;
		FormField ff;
		// Each field gets two renderers, red for deleted rows and blue for inserted ones, with a
		// darker shade of the same colour used when the cell is selected.
		for (int i = 0; i < formFields.size(); i++) {
			ff = (FormField)formFields.get(i);
			
			//renderer za celije u posebnom "deleted" redu
			gcr = new GridCellRenderer(ff);
			gcr.setForegroundUnselected(Color.red);
			gcr.setForegroundSelected(Color.red.darker());
			renderersForSpecialRow1.put(ff, gcr);
			
			//renderer za celije u posebnom "inserted" redu
			gcr = new GridCellRenderer(ff);
			gcr.setForegroundUnselected(Color.blue);
			gcr.setForegroundSelected(Color.blue.darker());
			renderersForSpecialRow2.put(ff, gcr);
		}
	}
	
	//return cell renderer for FormField in the passed row of grid form
	protected TableCellRenderer getCellRenderer(int row, FormField ff) {
		// izbrisan is checked first, so a row with both izbrisan = 1 and novi = 1 is drawn red.
		// For izbrisan = 0 and novi = 1 the blue renderer from the second map is returned, and any
		// other values fall through to the superclass.
		if (getShortValue(otkljucRokIspit.izbrisan, row) == 1) 
			return (GridCellRenderer)renderersForSpecialRow1.get(ff);
		else if (getShortValue(otkljucRokIspit.novi, row) == 1) 
			return (GridCellRenderer)renderersForSpecialRow2.get(ff);
		else
			return super.getCellRenderer(row, ff);
	}
}
