/*
 * Edits one tuition (skolarinaVU) record at a time through a SkolarinaVUWrapper that is built with
 * a detach constraint on its related rows. Text and combo-box fields are bound to the wrapper's
 * own columns and to columns of its related rows, such as the centre, organisation unit, financing
 * basis and enrolment indicator. Before an insert or a query, the hooks put the current
 * institution code from Globals.temUstanova into F.sifVU, run the reference check on it and
 * refresh the form. Before an insert they also fill in the academic year.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.basic.SkolarinaVUWrapper;

import java.sql.SQLException;

public class SkolarinaVUForm extends FreeForm {

	/**
	 * Set in setDefaultWrapper and read by every addFormField call, so it must be assigned before
	 * any field is built.
	 */
	protected SkolarinaVUWrapper skolarinaVU;
	
	
	
	public SkolarinaVUForm(FormFrame frame) {
		super(frame);
		
		// The order matters: setDefaultFormFields dereferences members of skolarinaVU, which is
		// still null until setDefaultWrapper has run. Fields must exist before addToForm.
		setDefaultWrapper();
		setDefaultFormFields();
		
		addToForm(); 
	}

	
	
	public void setDefaultWrapper() {
		
		// The pattern lists related-row paths separated by |, and elements matching it are
		// detached from other row wrappers. It has to be set on the constraint before the
		// constraint is passed to the wrapper constructor.
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
			
		// detachPattern - elementi koji odgovaraju patternu se odvajaju (detach) od drugih rowWrappera
		rwec.setDetachPattern("/skolarinaVU/centarVU/orgJed/*|" +
		                      "/skolarinaVU/grupaStudij/*|" + 
		                      "/skolarinaVU/temeljFinStudij/*|" +
		                      "/skolarinaVU/indUpis/*"
		                     );
		
		setWrapper(skolarinaVU = new SkolarinaVUWrapper(rwec));
		
		// Runs after setWrapper, on the same object that was just registered.
		skolarinaVU.setDefaultOrderBy();
	}
	
	
	
	public void setDefaultFormFields() {

		// The first argument is the field name that getFormField looks up in the hooks below, so
		// renaming F.sifVU, F.akGodina or F.oznCentarVU breaks beforeInsert and beforeQuery. The
		// number is the width.
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 5, this);
		addFormField(sifVUFF, skolarinaVU.sifVU);
		sifVUFF.setDefaultToolTip("Šifra");
		
		// An empty label puts the name beside the code field. Its value comes through
		// centarVU.orgJed, which is one of the detached paths.
		FormField nazVUFF = new TextFormField("F.nazVU", "", "", 30, this);
		addFormField(nazVUFF, skolarinaVU.centarVU.orgJed.nazOrgJed);
		nazVUFF.setDefaultToolTip("Naziv");
		
		simpleLayoutAddNewline();
		
		FormField oznCentarVUFF = new TextFormField("F.oznCentarVU", "Mjesto održavanja nastave", "", 2, this);
		addFormField(oznCentarVUFF, skolarinaVU.oznCentarVU);
		oznCentarVUFF.setDefaultToolTip("Oznaka");
		
		FormField centarVUNazCentarVUFF = new TextFormField("F.centarVUNazCentarVU", "", "", 11, this);
		addFormField(centarVUNazCentarVUFF, skolarinaVU.centarVU.nazCentarVU);
		centarVUNazCentarVUFF.setDefaultToolTip("Naziv");
		simpleLayoutAddSpaces(5);
		
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 5, this);
		addFormField(akGodinaFF, skolarinaVU.akGodina);
		// Updates are switched off for the year field, which beforeInsert fills on its own.
		akGodinaFF.setUpdateEnabled(false);
		
		FormField nastGodinaFF = new TextFormField("F.nastGodina", "Nastavna godina", "", 2, this);
		addFormField(nastGodinaFF, skolarinaVU.nastGodina);
		
		simpleLayoutAddNewline();

		FormField sifTemeljFinFF = new TextFormField("F.sifTemeljFin", "Temelj financiranja studija", "", 2, this);
		addFormField(sifTemeljFinFF, skolarinaVU.sifTemeljFin);
		sifTemeljFinFF.setDefaultToolTip("Šifra");
		
		FormField temeljFinStudijOpisTemeljFinFF = new TextFormField("F.temeljFinStudijOpisTemeljFin", "", "", 24, this);
		addFormField(temeljFinStudijOpisTemeljFinFF, skolarinaVU.temeljFinStudij.opisTemeljFin);
		temeljFinStudijOpisTemeljFinFF.setDefaultToolTip("Opis");
		
		FormField temeljFinStudijPlacanjeFF = new TextFormField("F.temeljFinStudijPlacanje", "Plaćanje", "", 2, this);
		addFormField(temeljFinStudijPlacanjeFF, skolarinaVU.temeljFinStudij.placanje);
		
		simpleLayoutAddNewline();

		FormField sifGrupaStudijFF = new TextFormField("F.sifGrupaStudij", "Grupacija studija", "", 2, this);
		addFormField(sifGrupaStudijFF, skolarinaVU.sifSmjer);
		sifGrupaStudijFF.setDefaultToolTip("Šifra");
		
		FormField grupaStudijNazGrupaStudijFF = new TextFormField("F.grupaStudijNazGrupaStudij", "Naziv grupacije studija", "", 15, this);
		addFormField(grupaStudijNazGrupaStudijFF, skolarinaVU.smjer.nazSmjer);
		grupaStudijNazGrupaStudijFF.setDefaultToolTip("Naziv");		
		
		FormField iznosSkolarinaFF = new TextFormField("F.iznosSkolarina", "Iznos školarine", "", 6, this);
		addFormField(iznosSkolarinaFF, skolarinaVU.iznosSkolarina);
		
		simpleLayoutAddNewline();
		
		// values and displayValues are parallel arrays: the entry at index i is stored, and the
		// entry at the same index is shown, so both must keep the same length and order.
		String[] values = {"S",      "T",        "K"     };
		String[] displayValues = {"Semestar", "Trimestar", "Kvartal"};
		// "S" is the preselected stored value, and it must be one of the entries in values.
		FormField oznElUstNastFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznElUstNast", "Element ustroja nastave", "", 7, values, displayValues, "S", false, this);
		addFormField(oznElUstNastFF, skolarinaVU.oznElUstNast);
		
		simpleLayoutAddSpaces(2);
		
		FormField brElUstNastFF = new TextFormField("F.brElUstNast", "Broj elemenata ustroja nastave", "", 2, this);
		addFormField(brElUstNastFF, skolarinaVU.brElUstNast);
		
		simpleLayoutAddNewline();
		
		FormField sifIndUpisFF = new TextFormField("F.sifIndUpis", "Indikator upisa", "", 2, this);
		addFormField(sifIndUpisFF, skolarinaVU.sifIndUpis);
		
		FormField indUpisOpisIndUpisFF = new TextFormField("F.indUpisOpisIndUpis", "Opis indikatora upisa", "", 21, this);
		addFormField(indUpisOpisIndUpisFF, skolarinaVU.indUpis.opisIndUpis);
		
		simpleLayoutAddNewline();
		
		FormField maxBrojRataFF = new TextFormField("F.maxBrojRata", "Najveći broj otplatnih obroka", "", 2, this);
		addFormField(maxBrojRataFF, skolarinaVU.maxBrojRata);
				
		String[] values1 = { "D", "N" };
		String[] displayValues1 = { "Da", "Ne" };	
		// Same parallel-array layout with "N" preselected. Any new option has to be added to both
		// arrays at the same position.
		FormField skolarinaPoECTSFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.skolarinaPoECTS", "Školarina se vodi prema upisanim ECTS bodovima", "", 2, values1, displayValues1, "N", false, this);
		addFormField(skolarinaPoECTSFF, skolarinaVU.skolarinaPoECTS);
		
	}

	
	@Override
	public void beforeInsert() {

		// The institution code always comes from Globals.temUstanova, whatever the user entered.
		// The reference check then runs on that wrapper field.
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		try {
			wrapper.checkRefInt(skolarinaVU.sifVU);
		} 
		catch (SQLException e) {
		}
		
		// The code is read back through the field's wrapper field after the setValue above. It is
		// used as an int to get the current academic year for that institution, and the result is
		// written into F.akGodina.
		int godina = IsvuFunctions.getAktAkGodina(getFormField("F.sifVU").getWrapperField().getIntValue());
		setValue(getFormField("F.akGodina"), godina);
		// Called last, after both setValue calls, so the display shows the values written above.
		wrapperToForm();
		
		// Focus skips the prefilled code and year fields.
		moveFocus(getFormField("F.oznCentarVU"));
	}

	
	@Override
	public void beforeQuery() {
	
		// Same prefill and reference check as beforeInsert, but without setting the year, so a
		// query is not limited to one academic year by default.
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		try {
			wrapper.checkRefInt(skolarinaVU.sifVU);
		} 
		catch (SQLException e) {
		}
		wrapperToForm();
		
		moveFocus(getFormField("F.oznCentarVU"));
	}

	
}
