/*
 * Defines a grid listing of storno records, each joined to its subject, the subject's org unit and
 * generic org unit, the exam term's hall, and the exam's period and student. setDefaultWrapper
 * builds the wrapper with an expand constraint, chooses which wrapper fields are fetched and fixes
 * the sort order. setDefaultFormFields then binds one grid column to each field. The constructor
 * runs these two steps before addToForm, and the order matters because every column binding
 * dereferences the wrapper field.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.StudIspitPovStornoWrapper;

public class StudIspitPovStornoListaForm extends GridForm {
	
	/**
	 * Stays null until setDefaultWrapper assigns it, and every field path bound in
	 * setDefaultFormFields is read through this reference.
	 */
	protected StudIspitPovStornoWrapper studIspitPovStorno;
	
	public StudIspitPovStornoListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper(){
	  	RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
	  	// Each "|"-separated path names a joined branch to attach. Columns in the fetch list
	  	// below, such as rok.oznZakljuc, dvorana.oznDvorana, stud.imeStud and genOrgJed.nazOrgJed,
	  	// sit on these branches.
	  	rwec.setAttachPattern("/studIspitPovStorno/studIspitPov/ispit/rok" +
	  			"|/studIspitPovStorno/terminIspitPov/dvorana" +
	  			"|/studIspitPovStorno/studIspitPov/ispit/studVU/stud" +
	  			"|/studIspitPovStorno/pred/orgJed/genOrgJed"
	  			);
		setWrapper(studIspitPovStorno = new StudIspitPovStornoWrapper(rwec));
		// The list mixes whole wrappers (the storno record, studIspitPov and terminIspitPov) with
		// single columns taken from the joined tables.
		setFetchFields(new Object[]{
				studIspitPovStorno,
				studIspitPovStorno.pred.sifVU,
				studIspitPovStorno.pred.orgJed.nazOrgJed,
				studIspitPovStorno.pred.orgJed.genOrgJed.nazOrgJed,
				studIspitPovStorno.pred.nazPred,
				studIspitPovStorno.pred.kratPred,
				studIspitPovStorno.studIspitPov.ispit.rok.oznZakljuc,
				studIspitPovStorno.studIspitPov.ispit.studVU.stud.imeStud,
				studIspitPovStorno.studIspitPov.ispit.studVU.stud.prezStud,
				studIspitPovStorno.studIspitPov,
				studIspitPovStorno.terminIspitPov,
				studIspitPovStorno.terminIspitPov.dvorana.oznDvorana
		});
		// Directions pair with fields by position. pred.sifVU, JMBAG and sifPred sort ascending
		// while datumRok sorts descending, so two rows that share sifVU and JMBAG list the later
		// datumRok first, and sifPred only breaks the ties left after that.
		studIspitPovStorno.setOrderBy(
			new WrapperField[] {
				studIspitPovStorno.pred.sifVU,
				studIspitPovStorno.JMBAG,
				studIspitPovStorno.datumRok,
				studIspitPovStorno.sifPred
			},
			new String[] { 
					"ASC", 
					"ASC", 
					"DESC", 
					"ASC" 
			}
		);
	}

	public void setDefaultFormFields(){
  		FormField sifVUFF;
  		addFormField(sifVUFF = new TextFormField("F.sifVU","Visoko učilište","",4,this),studIspitPovStorno.pred.sifVU);
	
		FormField nazVUFF;  
		addFormField(nazVUFF = new TextFormField("F.nazVU","Naziv visokog učilišta","",20,this), studIspitPovStorno.pred.orgJed.nazOrgJed, false);

		FormField orgJedNazGenOrgJedFF;
		addFormField(orgJedNazGenOrgJedFF = 
			new TextFormField("F.nazGenOrgJed","Naziv generičkog VU","",10,this),
			studIspitPovStorno.pred.orgJed.genOrgJed.nazOrgJed
			, false
		);
		 
		FormField sifPredFF;
		addFormField(sifPredFF = 
				new TextFormField("F.sifPred","Predmet","",4,this),studIspitPovStorno.sifPred); 
	
		FormField nazPredFF;
		addFormField(nazPredFF = 
				new TextFormField("F.nazPred","Naziv predmeta","",20,this),studIspitPovStorno.pred.nazPred);
	
		FormField kratPredFF;
		addFormField(kratPredFF = 
				new TextFormField("F.kratPred","Kratica predmeta","",5,this),
					studIspitPovStorno.pred.kratPred, false);
		 
		FormField datumRokFF;
		addFormField(datumRokFF = 
			new TextFormField("F.datumRok","Datum roka","",7,this),studIspitPovStorno.datumRok);
		
		// Stored codes and shown labels are parallel arrays, so "D" is shown as "Da" and "N" as
		// "Ne". "N" is the default, and the column is bound to the joined rok.oznZakljuc.
		String[] values = {"D","N"};
		String[] displayValues = {"Da","Ne"};
		addFormField(ComboBoxFormFieldFactory.createComboBoxFormField("F.oznZakljuc","Zaključan","",2,
		     						values,displayValues,"N",false,this),
		     						  studIspitPovStorno.studIspitPov.ispit.rok.oznZakljuc,
		     						  false);
		
		FormField JMBAGFF; 
	  	addFormField(JMBAGFF = 
	  			new TextFormField("F.JMBAG","JMBAG","",7,this),studIspitPovStorno.JMBAG);

	  	FormField studImeStudFF;
	  	addFormField(studImeStudFF = new TextFormField("F.studImeStud","Ime studenta","",12,this),
	  			studIspitPovStorno.studIspitPov.ispit.studVU.stud.imeStud);

	  	FormField studPrezStudFF;
	  	addFormField(studPrezStudFF = new TextFormField("F.studPrezStud","Prezime studenta","",17,this),
	  			studIspitPovStorno.studIspitPov.ispit.studVU.stud.prezStud);
	  	
	  	// The same parallel-array pattern holds here: "P", "Ž" and "R" map by index to the three
	  	// labels, with "P" as the default. Reordering one array without the other shifts every
	  	// label.
	  	String[] values1 = {"P","Ž","R" };
	  	String[] displayValues1 = {"pravilo","žalba","rješenje" };
	    addFormField(ComboBoxFormFieldFactory.createComboBoxFormField("F.oznRazlog","Razlog ispita pred povj.","",6,
	    	  			values1,displayValues1,"P",false,this),
	    	  			  studIspitPovStorno.studIspitPov.oznRazlog);
	    
	    FormField datumStornoFF;
	    addFormField(datumStornoFF = 
	    	new TextFormField("F.datumStorno","Datum storna","",7,this),
	    	  			  studIspitPovStorno.datumStorno  
	    );

	    FormField razlogStornoFF;
	    addFormField(razlogStornoFF = 
	    	new TextFormField("F.razlogStorno","Razlog storna","",30,this),
	    	  			  studIspitPovStorno.razlogStorno, false);
	}
}
