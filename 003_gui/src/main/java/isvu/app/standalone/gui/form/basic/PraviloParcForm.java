/*
 * Shows one PraviloParcWrapper record in a free-layout form with one field per line. The fields
 * are the nasProgSmjer code, that row's university, element, academic year, sequence number and
 * locked flag, the rule type code, and the type's description from vrPraviloPrijenos. The
 * constructor builds the wrapper before the fields that bind to it.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PraviloParcWrapper;

public class PraviloParcForm extends FreeForm {
	protected PraviloParcWrapper praviloParc;

	public PraviloParcForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

 	public void setDefaultWrapper() {
		// The wrapper is built without an expand constraint and keeps its default ordering.
		setWrapper(praviloParc = new PraviloParcWrapper());
		praviloParc.setDefaultOrderBy();
	}
	
	public void setDefaultFormFields() {
		FormField sifNasProgSmjerFF = new TextFormField("F.sifNasProgSmjer","Šifra nastavnog programa - smjer","",4,this);
		addFormField(sifNasProgSmjerFF, praviloParc.sifNasProgSmjer);

		simpleLayoutAddNewline();

		FormField nasProgSmjerSifVUFF = new TextFormField("F.nasProgSmjerSifVU","Visoko učilište","",4,this);
		// The fields from here down to Zaključan are read through the joined nasProgSmjer row
		// rather than from the rule row itself.
		addFormField(nasProgSmjerSifVUFF, praviloParc.nasProgSmjer.sifVU);

		simpleLayoutAddNewline();
		
		FormField nasProgSmjerSifSmjerFF = new TextFormField("F.nasProgSmjerSifSmjer","Element strukt. studija","",4,this);
		addFormField(nasProgSmjerSifSmjerFF, praviloParc.nasProgSmjer.sifSmjer);

		simpleLayoutAddNewline();
		
		FormField nasProgSmjerAkGodinaFF = new TextFormField("F.nasProgSmjerAkGodina","Akademska godina","",4,this);
		addFormField(nasProgSmjerAkGodinaFF, praviloParc.nasProgSmjer.akGodina);

		simpleLayoutAddNewline();
		
		FormField nasProgSmjerRbrElUstNastUpisFF = new TextFormField("F.nasProgSmjerRbrElUstNastUpis","Rbr elementa ustroja","",2,this);
		addFormField(nasProgSmjerRbrElUstNastUpisFF, praviloParc.nasProgSmjer.rbrElUstNastUpis);

		simpleLayoutAddNewline();
		
		FormField nasProgSmjerZakljucanFF = new TextFormField("F.nasProgSmjerZakljucan","Zaključan","",2,this);
		addFormField(nasProgSmjerZakljucanFF, praviloParc.nasProgSmjer.zakljucan);

		simpleLayoutAddNewline();
		
		FormField sifVrPraviloFF = new TextFormField("F.sifVrPravilo","Vrsta pravila","",2,this);
		addFormField(sifVrPraviloFF, praviloParc.sifVrPravilo);

		simpleLayoutAddNewline();
		
		FormField vrPraviloPrijenosOpisVrPraviloPrijenosFF = new TextFormField("F.vrPraviloPrijenosOpisVrPraviloPrijenos","Opis","",30,this);
		// The description comes from the joined vrPraviloPrijenos row, beside the rule's own
		// sifVrPravilo code above.
		addFormField(vrPraviloPrijenosOpisVrPraviloPrijenosFF, praviloParc.vrPraviloPrijenos.opisVrPraviloPrijenos);

		simpleLayoutAddNewline();
	}
}
