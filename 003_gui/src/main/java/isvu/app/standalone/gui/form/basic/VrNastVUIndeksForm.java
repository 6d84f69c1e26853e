/*
 * Builds a single-record form over a VrNastVUIndeksWrapper created with an attach constraint.
 * Records are ordered by oznTipIndeks, then by the rbrVrNast of the nested vrNastVU wrapper. Four
 * text fields are registered, one of them two levels deep through vrNastVU.vrNast. The constructor
 * must call setDefaultWrapper first, since every field reads vrNastVUIndeks.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.VrNastVUIndeksWrapper;

public class VrNastVUIndeksForm extends FreeForm {
	protected VrNastVUIndeksWrapper vrNastVUIndeks;

	public VrNastVUIndeksForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();

		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();

		// A single string with three alternatives separated by '|': vrNastVU to vrNast,
		// vrNastVU to orgJed, and the tipIndeks member. The path
		// segments are case-sensitive and must match the member names.
		rwec.setAttachPattern("/vrNastVUIndeks" + "/vrNastVU"  
				+ "/vrNast" + "|" + "/vrNastVUIndeks"+ "/vrNastVU"  
				+ "/orgJed" + "|" + "/vrNastVUIndeks" + "/tipIndeks");

		// The constraint is complete before the wrapper is built from it. The second sort key
		// lives on the nested vrNastVU wrapper, so vrNastVU must already be non-null when this
		// order is set.
		setWrapper(vrNastVUIndeks = new VrNastVUIndeksWrapper(rwec));
		wrapper.setOrderBy(new WrapperField[] {
				vrNastVUIndeks.oznTipIndeks, vrNastVUIndeks.vrNastVU.rbrVrNast });
	}

	public void setDefaultFormFields() {

		FormField sifVUFF;
		FormField oznVrNastFF;
		FormField vrNastNazVrNastFF;
		FormField rubrikaUIndeksuFF;

		// vrNastVUIndeks sifVU
		sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, vrNastVUIndeks.sifVU);
		simpleLayoutAddNewline();

		// VrNastVUIndeks.OznVrNast
		oznVrNastFF = new TextFormField("F.oznVrNast", "Vrsta nastve", "", 4,
				this);
		addFormField(oznVrNastFF, vrNastVUIndeks.oznVrNast);
		simpleLayoutAddNewline();

		// VrNastVUIndeks.vrNastVU.vrNast.NazVrNast
		vrNastNazVrNastFF = new TextFormField("F.vrNastNazVrNast", "", "", 30,
				this);
		// Follows vrNastVUIndeks.vrNastVU.vrNast, the path named by the first alternative of the
		// attach pattern; each link on that path must be non-null.
		addFormField(vrNastNazVrNastFF, vrNastVUIndeks.vrNastVU.vrNast.nazVrNast);
		simpleLayoutAddNewline();

		// VrNastVUIndeks.rubrikaUIndeksu
		rubrikaUIndeksuFF = new TextFormField("F.rubrikaUIndeksu",
				"U INDEX-u se ispisuje u rubrici", "", 2, this);
		addFormField(rubrikaUIndeksuFF, vrNastVUIndeks.rubrikaUIndeksu);
		simpleLayoutAddNewline();

		// A second consecutive simpleLayoutAddNewline after the last field; it registers no field
		// of its own.
		simpleLayoutAddNewline(); 
	}

}
