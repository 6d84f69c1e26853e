/*
 * Lists catalogue entries of study programmes in a grid form. The constructor first builds a
 * SmjerKWrapper with an expand constraint, a default ordering and a list of fetched related
 * wrappers. It then binds twelve text fields to the wrapper's own values and to values reached
 * through those related wrappers, and finally adds the fields to the form. The order of these
 * three steps is fixed by the data each step reads.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.SmjerKWrapper;

/**
 * Basic lista forma elementa mreže kataloga studijskih programa.
 * <p>
 * FormField-ovi se zovu F.[ImeFielda]
 * 
 */
public class SmjerKListaForm extends GridForm {
	
	/**
	 * Smjer
	 */
	protected SmjerKWrapper smjerK;
	
	/**
	 * Konstruktor.
	 * @param frame FormFrame
	 */
	public SmjerKListaForm(FormFrame frame) {
		// setDefaultFormFields dereferences smjerK, so setDefaultWrapper must run before it;
		// otherwise smjerK is still null. addToForm comes last so that it sees every field already
		// registered.
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	
	@Override
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setDetachPattern("/smjerK/smjer/orgJed/*|/smjerK/mjestoRada/orgJed/*|/smjerK/smjer/elUstNast|/smjerK/smjer/strucniNaziv|/smjerK/smjer/tipSmjer|/smjerK/smjer/nadSmjer");
		// Assigning inside the call keeps the protected field and the form's wrapper the same
		// instance, and the field bindings below rely on that.
		setWrapper(smjerK = new SmjerKWrapper(rwec));
		smjerK.setDefaultOrderBy();
		// Every nested path bound in setDefaultFormFields starts from one of these entries. For
		// example, smjerK.smjer.razStudij.vrStudij.nazVrStudij starts from the fifth entry and
		// smjerK.smjerP.nazSmjera from the sixth.
		setFetchFields(new Object[]{
				smjerK,
				smjerK.smjer,
				smjerK.smjer.orgJed,
				smjerK.smjer.razStudij,
				smjerK.smjer.razStudij.vrStudij,
				smjerK.smjerP,
				smjerK.mjestoRada.orgJed,
			});
	}
	
	
	@Override
	public void setDefaultFormFields() {
		FormField brMjestaRadaFF = new TextFormField("F.brMjestaRada", "Broj mjesta rada", "", 4, this);
		addFormField(brMjestaRadaFF, smjerK.brMjestaRada);

		// This field has no label of its own. It shows the organisational unit name reached
		// through mjestoRada, whose orgJed is in the fetch list.
		FormField nazMjestaRadaFF = new TextFormField("F.nazMjestaRada", "", "", 20, this);
		addFormField(nazMjestaRadaFF, smjerK.mjestoRada.orgJed.nazOrgJed);
		
		FormField sifSmjeraFF = new TextFormField("F.sifSmjera", "Šifra smjera u prehrani", "", 4, this);
		addFormField(sifSmjeraFF, smjerK.sifSmjera);

		FormField smjerPNazSmjeraFF = new TextFormField("F.smjerPNazSmjera", "Naziv smjera u prehrani", "", 25, this);
		addFormField(smjerPNazSmjeraFF, smjerK.smjerP.nazSmjera);
		
		FormField sifVUFF = new TextFormField("F.sifVU", "Šifra visokog učilišta", "", 4, this);
		addFormField(sifVUFF, smjerK.sifVU);
		
		FormField nazVUFF = new TextFormField("F.nazVU", "Naziv visokog učilišta", "", 20, this);
		addFormField(nazVUFF, smjerK.smjer.orgJed.nazOrgJed);

		FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Šifra smjera u ISVU", "", 4, this);
		addFormField(sifSmjerFF, smjerK.sifSmjer);
		
		FormField smjerKratSmjerFF = new TextFormField("F.smjerKratSmjer", "Kratica smjera u ISVU", "", 10, this);
		addFormField(smjerKratSmjerFF, smjerK.smjer.kratSmjer);
		
		FormField smjerNazSmjerFF = new TextFormField("F.smjerNazSmjer", "Naziv smjera u ISVU", "", 15, this);
		addFormField(smjerNazSmjerFF, smjerK.smjer.nazSmjer);

		FormField sifRazStudijFF = new TextFormField("F.sifRazStudij", "Razina studija", "", 2, this);
		addFormField(sifRazStudijFF, smjerK.smjer.sifRazStudij);
		
		FormField nazRazStudijFF = new TextFormField("F.nazRazStudij", "Naziv razine studija", "", 10, this);
		addFormField(nazRazStudijFF, smjerK.smjer.razStudij.nazRazStudij);
		
		FormField nazVrStudijFF = new TextFormField("F.nazVrStudij", "Vrsta studija", "", 10, this);
		addFormField(nazVrStudijFF, smjerK.smjer.razStudij.vrStudij.nazVrStudij);

	}
}
