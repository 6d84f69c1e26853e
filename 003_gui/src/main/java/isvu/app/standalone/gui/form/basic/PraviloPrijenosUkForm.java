/*
 * Single-record form for a PraviloPrijenosUkWrapper that shows the row's own columns and also
 * columns reached through two nested wrappers, nasProgSmjer and vrPraviloPrijenos. Every field
 * goes on its own line. The constructor sets up the wrapper before the fields because each
 * addFormField call dereferences it, and it calls addToForm last, once all nine fields are
 * registered. Unlike the grid version, this form sets no fetch fields and has no combo box.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PraviloPrijenosUkWrapper;

public class PraviloPrijenosUkForm extends FreeForm {
	
	/**
	 * Shared by the two setup methods; nested paths such as praviloPrijenosUk.nasProgSmjer.sifVU
	 * are read from it, so it must be non-null before setDefaultFormFields runs.
	 */
	protected PraviloPrijenosUkWrapper praviloPrijenosUk;
	
	
	public PraviloPrijenosUkForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();
		
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(praviloPrijenosUk=new PraviloPrijenosUkWrapper());
		praviloPrijenosUk.setDefaultOrderBy();
	}

	public void setDefaultFormFields()
	{
		// Created with an empty label, unlike every other field in this form.
		FormField sifNasProgSmjerFF=new TextFormField("F.sifNasProgSmjer","","", 4,this);
		addFormField(sifNasProgSmjerFF,praviloPrijenosUk.sifNasProgSmjer);
		simpleLayoutAddNewline();
		
		// This field and the four after it read through nasProgSmjer rather than from the row
		// itself.
		FormField nasProgSmjerSifVUFF=new TextFormField("F.nasProgSmjerSifVU","Visoko učilište","", 4,this);
		addFormField(nasProgSmjerSifVUFF,praviloPrijenosUk.nasProgSmjer.sifVU);
		simpleLayoutAddNewline();
		
		FormField nasProgSmjerSifSmjerFF=new TextFormField("F.nasProgSmjerSifSmjer","Element strukt. studija","", 4,this);
		addFormField(nasProgSmjerSifSmjerFF,praviloPrijenosUk.nasProgSmjer.sifSmjer);
		simpleLayoutAddNewline();
		
		FormField nasProgSmjerAkGodinaFF=new TextFormField("F.nasProgSmjerAkGodina","Akademska godina","", 4,this);
		addFormField(nasProgSmjerAkGodinaFF,praviloPrijenosUk.nasProgSmjer.akGodina);
		simpleLayoutAddNewline();
		
		FormField nasProgSmjerRbrElUstNastUpisFF=new TextFormField("F.nasProgSmjerRbrElUstNastUpis","Rbr elementa ustroja","", 2,this);
		addFormField(nasProgSmjerRbrElUstNastUpisFF,praviloPrijenosUk.nasProgSmjer.rbrElUstNastUpis);
		simpleLayoutAddNewline();
		
		FormField nasProgSmjerZakljucanFF=new TextFormField("F.nasProgSmjerZakljucan","Zaključan","", 2,this);
		addFormField(nasProgSmjerZakljucanFF,praviloPrijenosUk.nasProgSmjer.zakljucan);
		simpleLayoutAddNewline();
		
		FormField sifVrPraviloFF=new TextFormField("F.sifVrPravilo","Vrsta pravila prijenosa","", 4,this);
		addFormField(sifVrPraviloFF,praviloPrijenosUk.sifVrPravilo);
		simpleLayoutAddNewline();
		
		// Reads a column through the second nested wrapper, vrPraviloPrijenos.
		FormField vrPraviloPrijenosOpisVrPraviloPrijenosFF=new TextFormField("F.vrPraviloPrijenosOpisVrPraviloPrijenos","Opis","", 30,this);
		addFormField(vrPraviloPrijenosOpisVrPraviloPrijenosFF,praviloPrijenosUk.vrPraviloPrijenos.opisVrPraviloPrijenos);
		simpleLayoutAddNewline();
		
		FormField kolPrijenosFF=new TextFormField("F.kolPrijenos","Količina prijenosa","", 4,this);
		addFormField(kolPrijenosFF,praviloPrijenosUk.kolPrijenos);
		simpleLayoutAddNewline();
	}
}
