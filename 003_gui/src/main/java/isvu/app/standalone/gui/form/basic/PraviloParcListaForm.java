/*
 * Lists PraviloParcWrapper records in a grid with the same fields and labels as the free-layout
 * form, but without line breaks. The constructor creates the wrapper before binding the columns to
 * it, and the wrapper keeps its default ordering.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PraviloParcWrapper;

public class PraviloParcListaForm extends GridForm {
	protected PraviloParcWrapper praviloParc;

	public PraviloParcListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

 	public void setDefaultWrapper() {
		// No expand constraint is passed to the wrapper.
		setWrapper(praviloParc = new PraviloParcWrapper());
		praviloParc.setDefaultOrderBy();
		// The fetch list names the joined nasProgSmjer and vrPraviloPrijenos wrappers whole, as
		// the columns below read fields from both.
		setFetchFields(new Object[] {praviloParc,
									 praviloParc.nasProgSmjer,
									 praviloParc.vrPraviloPrijenos
									} );
	}
	
	public void setDefaultFormFields() {
		FormField sifNasProgSmjerFF = new TextFormField("F.sifNasProgSmjer","Šifra nastavnog programa - smjer","",4,this);
		addFormField(sifNasProgSmjerFF, praviloParc.sifNasProgSmjer);

		FormField nasProgSmjerSifVUFF = new TextFormField("F.nasProgSmjerSifVU","Visoko učilište","",4,this);
		// The columns from here through Zaključan come from the joined nasProgSmjer row.
		addFormField(nasProgSmjerSifVUFF, praviloParc.nasProgSmjer.sifVU);

		FormField nasProgSmjerSifSmjerFF = new TextFormField("F.nasProgSmjerSifSmjer","Element strukt. studija","",4,this);
		addFormField(nasProgSmjerSifSmjerFF, praviloParc.nasProgSmjer.sifSmjer);

		FormField nasProgSmjerAkGodinaFF = new TextFormField("F.nasProgSmjerAkGodina","Akademska godina","",4,this);
		addFormField(nasProgSmjerAkGodinaFF, praviloParc.nasProgSmjer.akGodina);

		FormField nasProgSmjerRbrElUstNastUpisFF = new TextFormField("F.nasProgSmjerRbrElUstNastUpis","Rbr elementa ustroja","",2,this);
		addFormField(nasProgSmjerRbrElUstNastUpisFF, praviloParc.nasProgSmjer.rbrElUstNastUpis);

		FormField nasProgSmjerZakljucanFF = new TextFormField("F.nasProgSmjerZakljucan","Zaključan","",2,this);
		addFormField(nasProgSmjerZakljucanFF, praviloParc.nasProgSmjer.zakljucan);

		FormField sifVrPraviloFF = new TextFormField("F.sifVrPravilo","Vrsta pravila","",2,this);
		addFormField(sifVrPraviloFF, praviloParc.sifVrPravilo);

		FormField vrPraviloPrijenosOpisVrPraviloPrijenosFF = new TextFormField("F.vrPraviloPrijenosOpisVrPraviloPrijenos","Opis","",30,this);
		// Only the description of vrPraviloPrijenos is shown as a column, next to the rule's own
		// sifVrPravilo code.
		addFormField(vrPraviloPrijenosOpisVrPraviloPrijenosFF, praviloParc.vrPraviloPrijenos.opisVrPraviloPrijenos);
	}
}
