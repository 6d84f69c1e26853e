/*
 * Lists ParamEPotvrda rows through GridForm, with one form field bound to each shown column. The
 * constructor wires everything in a fixed order: setDefaultWrapper builds the wrapper with its
 * joins, sort order and fetch list, and setDefaultFormFields binds each field to a wrapper column.
 * addToForm runs last, once both are in place. Several fields read joined unit and language names,
 * so the attach pattern and the fetch list must cover every path those fields use.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.ParamEPotvrdaWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class ParamEPotvrdaListaForm extends GridForm { 

	
	/**
	 * Assigned in setDefaultWrapper and dereferenced throughout setDefaultFormFields, so it stays
	 * null until the former has run.
	 */
	protected ParamEPotvrdaWrapper paramEPotvrda;		
	
	
	/**
	 * setDefaultWrapper must run before setDefaultFormFields, because each addFormField call reads
	 * a column of paramEPotvrda; swapping them would throw a NullPointerException.
	 */
	public ParamEPotvrdaListaForm(FormFrame frame) { 
		super(frame);
		
		setDefaultWrapper();
		setDefaultFormFields();

		addToForm();
	}

	public void setDefaultWrapper() { 
		
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Pipe-separated paths of the related rows to attach; the orgJed/nadOrgJed and jezik paths
		// are the ones whose names are fetched below and bound to fields.
		rwec.setAttachPattern("/paramEPotvrda|/paramEPotvrda/orgJed/nadOrgJed|/paramEPotvrda/jezik");
		
		// The assignment inside the call makes the field and the form's wrapper the same object,
		// so columns bound later belong to the wrapper that is queried.
		setWrapper( paramEPotvrda = new ParamEPotvrdaWrapper(rwec) );
		paramEPotvrda.setDefaultOrderBy();

		// Besides the row itself, only three joined name columns are fetched, each shown by one of
		// the fields below.
		setFetchFields(new Object[] { paramEPotvrda,
				                      paramEPotvrda.orgJed.nazOrgJed,
				                      paramEPotvrda.orgJed.nadOrgJed.nazOrgJed,
				                      paramEPotvrda.jezik.nazJezik
		});
	}

	public void setDefaultFormFields() { 
		// Both icons are loaded once and reused by every combo box; each icon array lists yesIcon
		// first, lining it up with "D" in values1.
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");


		// The first argument is the key the form uses for the field ("F." plus the column path);
		// the second is the label.
		FormField sifVUFF = new TextFormField( "F.sifVU","Visoko učilište","",4,this );
	    addFormField(sifVUFF, paramEPotvrda.sifVU );			

		FormField orgJedNazOrgJedFF = new TextFormField( "F.orgJedNazOrgJed","Naziv visokog učilišta","",30,this );
	    addFormField(orgJedNazOrgJedFF, paramEPotvrda.orgJed.nazOrgJed );			

		FormField orgJedNazNadOrgJedFF = new TextFormField( "F.orgJedNazNadOrgJed","Naziv generičkog VU","",30,this );
	    addFormField(orgJedNazNadOrgJedFF, paramEPotvrda.orgJed.nadOrgJed.nazOrgJed );			

		FormField oznJezikFF = new TextFormField( "F.oznJezik","Jezik","",2,this );
	    addFormField(oznJezikFF, paramEPotvrda.oznJezik );			

		FormField jezikNazJezikFF = new TextFormField( "F.jezikNazJezik","Naziv jezika","",30,this );
	    addFormField(jezikNazJezikFF, paramEPotvrda.jezik.nazJezik );			
	    
	    FormField datotekaSaLogomFF = new TextFormField( "F.datotekaSaLogom","Datoteka s logom", "", 30, this );
	    addFormField(datotekaSaLogomFF, paramEPotvrda.datotekaSaLogom );			

	    FormField logoHeightFF = new TextFormField( "F.logoHeight","Visina logo slike", "", 4, this );
	    addFormField(logoHeightFF, paramEPotvrda.logoHeight );			

	    // Codes and display texts are index-aligned, so "D" shows as "Da" and "N" as "Ne"; all
	    // five combo boxes share these arrays.
	    String[] values1 = { "D", "N" };
	    String[] displayValues1 = { "Da", "Ne" };

	    FormField ispisNazMjestoUzNazVUFF = ComboBoxFormFieldFactory.createComboBoxFormField(
	    		"F.ispisNazMjestoUzNazVU", "Ispis naziva mjesta uz naziv VU", "", 3, values1, displayValues1,
	    		new Icon[] { yesIcon, noIcon }, "D", false, false,this);
		addFormField( ispisNazMjestoUzNazVUFF, paramEPotvrda.ispisNazMjestoUzNazVU );

	    FormField ispisECTSbodovaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
	    		"F.ispisECTSbodova", "Ispis ECTS bodova", "", 3, values1, displayValues1,
	    		new Icon[] { yesIcon, noIcon }, "D", false, false,this);
		addFormField( ispisECTSbodovaFF, paramEPotvrda.ispisECTSbodova );

	    FormField ispisSteceniNazivFF = ComboBoxFormFieldFactory.createComboBoxFormField(
	    		"F.ispisSteceniNaziv", "Ispis stečenog naziva za studente koji su završili studij",
	    		"", 3, values1, displayValues1,
	    		new Icon[] { yesIcon, noIcon }, "N", false, false,this);
		addFormField( ispisSteceniNazivFF, paramEPotvrda.ispisSteceniNaziv );

	    FormField ispisNastGodinaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
	    		"F.ispisNastGodina", "Ispis nastavne godine za aktivne studente",
	    		"", 3, values1, displayValues1,
	    		new Icon[] { yesIcon, noIcon }, "N", false, false, this);
		addFormField( ispisNastGodinaFF, paramEPotvrda.ispisNastGodina );

	    FormField tezinskiProsjekOcjenaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
	    		"F.tezinskiProsjekOcjena", "Ispis i težinskog prosjeka ocjena", "", 3, values1, displayValues1,
	    		new Icon[] { yesIcon, noIcon }, "N", false, false, this);
		addFormField( tezinskiProsjekOcjenaFF, paramEPotvrda.tezinskiProsjekOcjena );
	}
	
}
