/*
 * Builds a grid of exam appeals in which each row joins the appeal's own columns with data from
 * its subject, the subject's organisational units, the related exam's term and term type, and the
 * student. setDefaultWrapper first builds an expand constraint and passes it to the
 * IspitZalbaWrapper constructor. It then lists in setFetchFields every related column that
 * setDefaultFormFields later binds. Fields fall into three groups, marked by the block comments:
 * term data, student data and the remaining appeal attributes.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.IspitZalbaWrapper;

public class IspitZalbaListaForm extends GridForm {
	
	protected IspitZalbaWrapper ispitZalba;
	
	public IspitZalbaListaForm(FormFrame frame){
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper(){
		// Built before the wrapper because it is a constructor argument. The pattern is one string
		// of three paths separated by |, each naming a relation chain the fetch list below
		// reaches: ispit/rok/vrstaRok, pred/orgJed/genOrgJed and studOP.
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern("/ispitZalba/ispit/rok/vrstaRok" + 
								"|/ispitZalba/pred/orgJed/genOrgJed" + 
								"|/ispitZalba/studOP");
		this.setWrapper(ispitZalba = new IspitZalbaWrapper(rwec));
		ispitZalba.setDefaultOrderBy();

		// ispitZalba.ispit is fetched whole, alongside selected columns from pred, orgJed,
		// genOrgJed, vrstaRok, rok and studOP. Each field below bound through one of these paths
		// has its column listed here.
		setFetchFields(new Object[] {ispitZalba, ispitZalba.ispit, ispitZalba.pred.sifVU, ispitZalba.pred.nazPred, ispitZalba.pred.kratPred, 
				ispitZalba.pred.orgJed.nazOrgJed, ispitZalba.pred.orgJed.genOrgJed.nazOrgJed, 
				ispitZalba.ispit.rok.vrstaRok.opisVrstaRok, 
				ispitZalba.ispit.rok.oznZakljuc, 
				ispitZalba.studOP.imeStud, ispitZalba.studOP.prezStud
				});
	}
	
	public void setDefaultFormFields(){
		/*Podatci o ispitnom roku*/
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this); 
		addFormField(sifVUFF, ispitZalba.pred.sifVU);
		
		FormField nazVUFF = new TextFormField("F.nazVU", "Naziv visokog učilišta", "", 20, this); 
		addFormField(nazVUFF, ispitZalba.pred.orgJed.nazOrgJed);
		
		FormField orgJedNazGenOrgJedFF = new TextFormField("F.nazGenOrgJed", "Naziv generičkog VU", "", 10, this);
		// Bound with the three-argument addFormField and false, unlike most fields here. kratPred
		// is likewise bound with false, false.
		addFormField(orgJedNazGenOrgJedFF, ispitZalba.pred.orgJed.genOrgJed.nazOrgJed, false);
		
		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this); 
		addFormField(sifPredFF, ispitZalba.sifPred);
		
		FormField nazPredFF = new TextFormField("F.nazPred", "Naziv predmeta", "", 20, this); 
		addFormField(nazPredFF, ispitZalba.pred.nazPred);
		
		FormField kratPredFF = new TextFormField("kratPred", "Kratica predmeta", "", 9, this); 
		addFormField(kratPredFF, ispitZalba.pred.kratPred, false, false);
		
		FormField datumRokFF = new TextFormField("F.datumRok", "Datum roka", "", 7, this); 
		addFormField(datumRokFF, ispitZalba.datumRok);
		
		FormField vrstaRokOpisVrstaRokFF = new TextFormField("F.vrstaRokOpisVrstaRok", "Vrsta roka", "", 10, this); 
		addFormField(vrstaRokOpisVrstaRokFF, ispitZalba.ispit.rok.vrstaRok.opisVrstaRok);
		
		// D pairs with Da and N with Ne by index, and N is passed as the combo's default.
		String[] values = { "D", "N" };
		String[] displayValues = { "Da", "Ne" };
		
		// The combo is built inline and bound to the oznZakljuc flag of the appeal's exam term,
		// reached through ispit.rok.
		addFormField(
				ComboBoxFormFieldFactory.createComboBoxFormField("F.oznZakljuc", "Zaključan", "", 2, values, displayValues, "N", false, this),
				ispitZalba.ispit.rok.oznZakljuc);
		
		/*Podatci o studentu*/
		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 10, this); 
		// JMBAG is bound to the appeal's own column, while the student names come through studOP,
		// one of the attached paths.
		addFormField(JMBAGFF, ispitZalba.JMBAG);

		FormField studImeStudFF = new TextFormField("F.studImeStud", "Ime studenta", "", 12, this); 
		addFormField(studImeStudFF, ispitZalba.studOP.imeStud);

		FormField studPrezStudFF = new TextFormField("F.studPrezStud", "Prezime studenta", "", 17, this); 
		addFormField(studPrezStudFF, ispitZalba.studOP.prezStud);
		
		/*Ostale atribute žalbe*/
		FormField datumZalbaFF = new TextFormField("F.datumZalba", "Datum žalbe", "", 7, this); 
		addFormField(datumZalbaFF, ispitZalba.datumZalba); 

		FormField razlogZalbaFF = new TextFormField("F.razlogZalba", "Razlog žalbe", "", 30, this); 
		addFormField(razlogZalbaFF, ispitZalba.razlogZalba); 
	}
}
