/*
 * Lists predstavEkvivPred rows in a grid, using the same joins to pred and orgJed and the same
 * ascending sort by pred.nazPred as the single-record form. The constructor builds the wrapper,
 * then the columns, then registers them. Each column is bound to one wrapper field, and the fetch
 * list names the root wrapper and the joined columns that are shown.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.PredstavEkvivPredWrapper;

public class PredstavEkvivPredListaForm extends GridForm {
	
	// wrappers pointing to the same data:
	protected PredstavEkvivPredWrapper predstavEkvivPred; 
	
	//constructor
	public PredstavEkvivPredListaForm(FormFrame frame){
		super(frame); 
		
		// The wrapper must exist before the columns bind to its fields.
		this.setDefaultWrapper();
		this.setDefaultFormFields();
		this.addToForm(); 
		
	}

	public void setDefaultWrapper() { 
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint(); 
		rwec.setAttachPattern("/predstavEkvivPred|/predstavEkvivPred/pred/orgJed"); 
		setWrapper(predstavEkvivPred = new PredstavEkvivPredWrapper(rwec));
		// The fetch list that follows covers the root wrapper and each joined pred and orgJed
		// value used by a column.
		predstavEkvivPred.setOrderBy( 
			  new WrapperField[]{predstavEkvivPred.pred.nazPred},
			  new String[]{"ASC"}
		);
	//@BeginSuppress
		this.setFetchFields(new Object[]{
				predstavEkvivPred, 
				predstavEkvivPred.pred.sifVU, 
				predstavEkvivPred.pred.orgJed.nazOrgJed,
				predstavEkvivPred.pred.nazPred, 
				predstavEkvivPred.pred.kratPred,
				predstavEkvivPred.pred.ECTSBod,
				predstavEkvivPred.pred.akGodinaPrva, 
				predstavEkvivPred.pred.akGodinaZadnja
		});
	//@EndSuppress
	}

	/**
	 * Unlike the single-record form, this one sets no input enabling on sifVU and has no columns
	 * for the second academic-year parts.
	 */
	public void setDefaultFormFields() {
 		// *** zaglavlje (master) *** 
		
		// sifVU:
		FormField sifVUFF = new TextFormField("F.sifVU",
				"Visoko učilište", "", 6, this);
		addFormField(sifVUFF, predstavEkvivPred.pred.sifVU);

		// nazVU:
		FormField nazVUFF = new TextFormField("F.nazVU",
				"Naziv VU", "", 45, this);
		addFormField(nazVUFF, predstavEkvivPred.pred.orgJed.nazOrgJed);

		// *** detaljno (detail) ***

		// sifPredStari:
		FormField sifPredStariFF = new TextFormField("F.sifPredStari",
				"Predmet - predstavnik grupe", "", 6, this);
		addFormField(sifPredStariFF, predstavEkvivPred.sifPredStari);
		// Only the subject code column gets a tooltip.
		sifPredStariFF.setDefaultToolTip("Šifra");

		// nazPred:
		FormField nazPredFF = new TextFormField("F.nazPred",
				"Naziv predmeta", "", 36, this);
		addFormField(nazPredFF, predstavEkvivPred.pred.nazPred);

		// predKratPred:
		FormField predKratPredFF = new TextFormField("F.predKratPred",
				"Kratica predmeta", "", 8, this);
		addFormField(predKratPredFF, predstavEkvivPred.pred.kratPred);

 		// predECTSBod:
		FormField predECTSBodFF = new TextFormField(
				"F.predECTSBod", "ECTS bodovi", "", 5, this);
		addFormField(predECTSBodFF, predstavEkvivPred.pred.ECTSBod);

		// akGodinaPrva:
		FormField akGodinaPrvaFF = new TextFormField("F.akGodinaPrva",
				"Predavao se od ak.god.", "", 4, this);
		addFormField(akGodinaPrvaFF, predstavEkvivPred.pred.akGodinaPrva);

		// akGodinaZadnja:
		FormField akGodinaZadnjaFF = new TextFormField("F.akGodinaZadnja",
				"Predavao se do ak.god.", "", 4, this);
		addFormField(akGodinaZadnjaFF, predstavEkvivPred.pred.akGodinaZadnja);
	 
	} 
}
