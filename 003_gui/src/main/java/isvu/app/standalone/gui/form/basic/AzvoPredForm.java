/*
 * Single-record form for one subject as held by a higher education institution. From top to bottom
 * it shows the institution header, then the subject's own code, abbreviation, name, D/N flags,
 * ECTS points and comment, then a section headed Predmet u ISVU. The lower section binds to
 * sifPredISVU and to the joined pred wrapper, so the linked ISVU subject appears below the local
 * data. Layout follows call order, with simpleLayoutAddNewline and simpleLayoutAddSpaces breaking
 * and padding rows. The wrapper must be created before the fields, because every field binds to
 * one of its columns.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.AzvoPredWrapper;

import javax.swing.JLabel;
import javax.swing.JTextArea;

/**
 * Klasa koja opisuje formular podataka o predmetu u okviru jednog visokog u\u010dili\u0161ta.
 */
public class AzvoPredForm extends FreeForm {

    protected AzvoPredWrapper azvoPred;

	/**
	 * Konstruira novu instancu.
	 *
	 * @param frame
	 *            prozor u kojem je form
	 */
	public AzvoPredForm(FormFrame frame) {
		// Passes a null title to the two-argument constructor.
		this(frame,null);
	}

	public AzvoPredForm(FormFrame frame,String title) {
		super(frame,title);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	/**
	 * Postavlja defaultni wrapper.
	 */
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec=new RowWrapperExpandConstraint();
		// orgJed and pred are joined so that the institution name and the ISVU subject's
		// abbreviation and name can be shown.
		rwec.setAttachPattern("/azvoPred/orgJed|/azvoPred/pred");
		setWrapper(azvoPred=new AzvoPredWrapper(rwec));
		azvoPred.setDefaultOrderBy();
	}

	/**
	 * Defaultno postavljanje forme.
	 */
	public void setDefaultFormFields() {
	  //=================== zaglavlje =================================================================
		//----------------- orgJed -------------------------------------------------------------------
			FormField sifOrgJedFF = new TextFormField("F.sifOrgJed","Visoko u\u010dili\u0161te","",4,this);
			addFormField(sifOrgJedFF,azvoPred.sifOrgJed);
			FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed","","",23,this);
			addFormField(orgJedNazOrgJedFF,azvoPred.orgJed.nazOrgJed);
		//----------------- orgJed -------------------------------------------------------------------
	  //=================== zaglavlje =================================================================

		simpleLayoutAddNewline();

		//------------------------- predmet --------------------------------------------------------------------
			FormField sifPredFF = new TextFormField("F.sifPred","\u0160ifra predmeta","",4,this);
			addFormField(sifPredFF,azvoPred.sifPred);

			// Padding between the code and the abbreviation on the same row.
			simpleLayoutAddSpaces(5);

	  //-------------------------kratPred --------------------------------------------------------------------
			FormField kratPredFF = new TextFormField("F.kratPred","Kratica predmeta","",8,this);
			addFormField(kratPredFF,azvoPred.kratPred);

			simpleLayoutAddNewline();

//------------------------------------------------------------------------------------------------
	FormField nazPredFF = new TextFormField("F.nazPred","Naziv predmeta","",28,this);
	addFormField(nazPredFF,azvoPred.nazPred);
			simpleLayoutAddNewline();

		//------------------------- ulazi u prosjek -----------------------------------------------------------------------------
			String[] values1 = {"D","N"};
    		FormField ulaziProsjekFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.ulaziProsjek","Ulazi u prosjek","",2,
				values1,values1,"D", false,this);
		addFormField(ulaziProsjekFF,azvoPred.ulaziProsjek);
		//------------------------- ulazi u prosjek -----------------------------------------------------------------------------
		//------------------------- sesija --------------------------------------------------------------------
    		FormField polazeSeFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.polazeSe","Pola\u017ee se","",2,values1,values1,
				"D", false,this);
			addFormField(polazeSeFF,azvoPred.polazeSe);
	//------------------------- sesija --------------------------------------------------------------------
			simpleLayoutAddSpaces(0);

    	//------------------------- ECTS bodovi i komentar -------------------------------------------------------------------------------
			FormField ECTSBodFF = new TextFormField("F.ECTSBod","ECTS bodovi","",4,this);
			addFormField(ECTSBodFF,azvoPred.ECTSBod);
			simpleLayoutAddNewline();
			simpleLayoutAddNewline();
			//redak komentar
		TextAreaFormField taffnp=new TextAreaFormField("F.komentarPred","Komentar","",0,0,28,2,0,0,0,0,31,21,this);
		((JTextArea)taffnp.getValueComponent()).setWrapStyleWord(true);
		((JTextArea)taffnp.getValueComponent()).setLineWrap(true);
		addFormField(taffnp, azvoPred.komentarPred);
			simpleLayoutAddNewline();
    	//---------------- isvu --------------------------------------------------------
      addGraphicLine(7,2,5);
      addFormLabel(new JLabel("Predmet u ISVU"),7,6,5,1);
      addGraphicLine(7,10,5);
			//---------sifPred -----------------------------------------------------------------
				FormField sifPredIsvuFF = new TextFormField("F.sifPred","\u0160ifra predmeta","",4,this);
				// The code comes from the local row's sifPredISVU column, while the abbreviation
				// and name below come from the joined pred row.
				addFormField(sifPredIsvuFF,azvoPred.sifPredISVU);

				simpleLayoutAddSpaces(5);
			//-------- kratPred ----------------------------------------------------------------
				FormField kratPredIsvuFF = new TextFormField("F.kratPred","Kratica predmeta","",8,this);
				addFormField(kratPredIsvuFF,azvoPred.pred.kratPred);
				simpleLayoutAddNewline();
	//naziv predmeta
		FormField nazPredIsvuFF = new TextFormField("F.nazPred","Naziv predmeta u ISVU","",28,this);
		addFormField(nazPredIsvuFF,azvoPred.pred.nazPred);
	}

}
