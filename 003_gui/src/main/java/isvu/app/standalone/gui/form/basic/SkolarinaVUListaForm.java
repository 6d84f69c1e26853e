/*
 * Lists tuition rows in a grid, with the same SkolarinaVUWrapper and detach setup as the
 * single-record form. Here the smjer path is detached rather than grupaStudij. setFetchFields
 * names the wrapper and five related rows, and each column is bound to either the main row or one
 * of them. Some columns are added through the three-argument addFormField overload with false.
 * There are no insert or query hooks, so nothing is prefilled.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.SkolarinaVUWrapper;

public class SkolarinaVUListaForm extends GridForm {

	protected SkolarinaVUWrapper skolarinaVU;
	
	
	
	public SkolarinaVUListaForm(FormFrame frame) {
		super(frame);
		
		setDefaultWrapper();
		setDefaultFormFields();
		
		addToForm(); 
	}

	
	
	public void setDefaultWrapper() {
		
		// The constraint is filled before it is handed to the wrapper constructor. Each
		// |-separated path selects related-row elements that are detached from other row wrappers.
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
			
		// detachPattern - elementi koji odgovaraju patternu se odvajaju (detach) od drugih rowWrappera
		rwec.setDetachPattern("/skolarinaVU/centarVU/orgJed/*|" +
		                      "/skolarinaVU/smjer/*|" + 
		                      "/skolarinaVU/temeljFinStudij/*|" +
		                      "/skolarinaVU/indUpis/*"
		                     );
		
		setWrapper(skolarinaVU = new SkolarinaVUWrapper(rwec));
		
		skolarinaVU.setDefaultOrderBy();
		
		// The fetch list names elUstNast as well, although no column below reads from that related
		// row.
		setFetchFields(new Object[]{skolarinaVU,
				                    skolarinaVU.smjer, 
				                    skolarinaVU.temeljFinStudij, 
				                    skolarinaVU.centarVU,
				                    skolarinaVU.indUpis,
				                    skolarinaVU.elUstNast});
	}
	
	
	
	public void setDefaultFormFields() {

		// The fields are added in this order, which is presumably the column order of the grid.
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, skolarinaVU.sifVU);
				
		FormField nazVUFF = new TextFormField("F.nazVU", "", "", 36, this);
		addFormField(nazVUFF, skolarinaVU.centarVU.orgJed.nazOrgJed);
		
		FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Smjer", "", 2, this);
		// This is the first of the columns that use the overload with false. The others are
		// placanje, oznCentarVU, nazCentarVU and sifIndUpis.
		addFormField(sifSmjerFF, skolarinaVU.sifSmjer, false);

		FormField smjerNazSmjerFF = new TextFormField("F.smjerNazSmjer", "Naziv smjera", "", 15, this);
		addFormField(smjerNazSmjerFF, skolarinaVU.smjer.nazSmjer);		
		
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, skolarinaVU.akGodina);

		FormField nastGodinaFF = new TextFormField("F.nastGodina", "Nastavna godina", "", 2, this);
		addFormField(nastGodinaFF, skolarinaVU.nastGodina);

		FormField sifTemeljFinFF = new TextFormField("F.sifTemeljFin", "Temelj financiranja studija", "", 2, this);
		addFormField(sifTemeljFinFF, skolarinaVU.sifTemeljFin);
		
		FormField temeljFinStudijOpisTemeljFinFF = new TextFormField("F.temeljFinStudijOpisTemeljFin", "Opis temelja financiranja studija", "", 30, this);
		addFormField(temeljFinStudijOpisTemeljFinFF, skolarinaVU.temeljFinStudij.opisTemeljFin);
		
		FormField temeljFinStudijPlacanjeFF = new TextFormField("F.temeljFinStudijPlacanje", "Plaćanje", "", 2, this);
		addFormField(temeljFinStudijPlacanjeFF, skolarinaVU.temeljFinStudij.placanje, false);
		
		FormField oznCentarVUFF = new TextFormField("F.oznCentarVU", "Oznaka", "", 2, this);
		// The centre code and name come after the financing columns here, while the single-record
		// form shows them near the top.
		addFormField(oznCentarVUFF, skolarinaVU.oznCentarVU, false);
		
		FormField centarVUNazCentarVUFF = new TextFormField("F.centarVUNazCentarVU", "Naziv mjesta održavanja nastave", "", 22, this);
		addFormField(centarVUNazCentarVUFF, skolarinaVU.centarVU.nazCentarVU, false);
		
		// A plain text column shows the stored element code, where the single-record form uses a
		// combo box with display labels.
		FormField oznElUstNastFF = new TextFormField("F.oznElUstNast", "Element ustroja nastave", "", 2, this);
		addFormField(oznElUstNastFF, skolarinaVU.oznElUstNast);
		
		FormField brElUstNastFF = new TextFormField("F.brElUstNast", "Broj elemenata ustroja nastave", "", 2, this);
		addFormField(brElUstNastFF, skolarinaVU.brElUstNast);
		
		FormField sifIndUpisFF = new TextFormField("F.sifIndUpis", "Ind. upisa", "", 2, this);
		addFormField(sifIndUpisFF, skolarinaVU.sifIndUpis, false);
		
		FormField indUpisOpisIndUpisFF = new TextFormField("F.indUpisOpisIndUpis", "Opis indikatora upisa", "", 20, this);
		addFormField(indUpisOpisIndUpisFF, skolarinaVU.indUpis.opisIndUpis);

		FormField iznosSkolarinaFF = new TextFormField("F.iznosSkolarina", "Iznos školarine", "", 6, this);
		addFormField(iznosSkolarinaFF, skolarinaVU.iznosSkolarina);

		FormField maxBrojRataFF = new TextFormField("F.maxBrojRata", "Najveći broj otplatnih obroka", "", 2, this);
		addFormField(maxBrojRataFF, skolarinaVU.maxBrojRata);
		
		// Parallel arrays: "D" is shown as "Da" and "N" as "Ne", with "N" preselected. Both arrays
		// must keep the same length and order.
		String[] values1 = { "D", "N" };
		String[] displayValues1 = { "Da", "Ne" };	
		FormField skolarinaPoECTSFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.skolarinaPoECTS", "Školarina se vodi prema upisanim ECTS bodovima", "", 2, values1, displayValues1, "N", false, this);
		addFormField(skolarinaPoECTSFF, skolarinaVU.skolarinaPoECTS);
	}

	
}
