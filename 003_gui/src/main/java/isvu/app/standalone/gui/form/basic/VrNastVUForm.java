/*
 * Builds a single-record edit form over a VrNastVUWrapper whose expansion is shaped by a
 * RowWrapperExpandConstraint. setDefaultWrapper creates the constraint, passes it to the wrapper
 * constructor and sets a two-key order. setDefaultFormFields then registers twenty text fields on
 * the root wrapper and on its nested orgJed, vrNast and labVrNastVU wrappers. The constructor
 * order matters because every field reads vrNastVU, which is null until setDefaultWrapper runs.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.VrNastVUWrapper;

public class VrNastVUForm extends FreeForm {
	protected VrNastVUWrapper vrNastVU;

	public VrNastVUForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();

		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setDetachPattern("/vrNastVU/orgJed/*|/vrNastVU/labVrNastVU/*");

		// The constraint must be fully configured before this line, since it is handed to the
		// wrapper's constructor.
		setWrapper(vrNastVU = new VrNastVUWrapper(rwec));
		// Sorts on sifVU first and on rbrVrNast second, so rbrVrNast only decides order among rows
		// sharing a sifVU. With both keys ascending, rows (X,2), (X,1), (W,5) come out as (W,5),
		// (X,1), (X,2).
		wrapper.setOrderBy(new WrapperField[] { vrNastVU.sifVU,
				vrNastVU.rbrVrNast });
	}

	public void setDefaultFormFields() {
		FormField sifVUFF;
		FormField orgJedNazOrgJedFF;
		FormField orgJedKratOrgJedFF;
		FormField orgJedSifVrOrgJedFF;
		FormField orgJedSifNadOrgJedFF;
		FormField orgJedSifGenOrgJedFF;
		FormField orgJedSifMatOrgJedFF;
		FormField orgJedEmailOrgJedFF;
		FormField orgJedUrlOrgJedFF;
		FormField orgJedOznDrzavaFF;
		FormField orgJedPostOznFF;
		FormField orgJedUlicaBrFF;
		FormField oznVrNastFF;
		FormField vrNastNazVrNastFF;
		FormField vrNastKomentarFF;
		FormField oznLabVrNastVUFF;
		FormField labVrNastVURbrLabVrNastVUFF;
		FormField rbrVrNastFF;
		FormField fgColorFF;
		FormField bgColorFF;

		// vrNastVU.sifVU
		sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		// No newline call follows this field. The next field, nazOrgJed, has an empty label, and
		// the same pairing of an unbroken field with an empty-labelled follower recurs for
		// oznDrzava/postOzn and oznVrNast/nazVrNast.
		addFormField(sifVUFF, vrNastVU.sifVU);

		// orgJed.nazOrgJed
		orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 25,
				this);
		// This and the next ten fields read the nested orgJed wrapper, which must be non-null
		// after the wrapper is built with the constraint.
		addFormField(orgJedNazOrgJedFF, vrNastVU.orgJed.nazOrgJed);
		simpleLayoutAddNewline();

		// orgJed.kratOrgJed
		orgJedKratOrgJedFF = new TextFormField("F.orgJedKratOrgJed",
				"Kratica ustrojb. jed.", "", 4, this);
		addFormField(orgJedKratOrgJedFF, vrNastVU.orgJed.kratOrgJed);
		simpleLayoutAddNewline();

		// OrgJed.SifVrOrgJed
		orgJedSifVrOrgJedFF = new TextFormField("F.orgJedSifVrOrgJed",
				"Vrsta ustrojb. jedinice", "", 4, this);
		addFormField(orgJedSifVrOrgJedFF, vrNastVU.orgJed.sifVrOrgJed);
		simpleLayoutAddNewline();

		// OrgJed.sifNadOrgJed
		orgJedSifNadOrgJedFF = new TextFormField("F.orgJedSifNadOrgJed",
				"Nadređena ustrojb. jedinica", "", 4, this);
		addFormField(orgJedSifNadOrgJedFF, vrNastVU.orgJed.sifNadOrgJed);
		simpleLayoutAddNewline();

		// OrgJed.sifGenOrgJed
		orgJedSifGenOrgJedFF = new TextFormField("F.orgJedSifGenOrgJed",
				"Naziv nasljeđuje od", "", 4, this);
		addFormField(orgJedSifGenOrgJedFF, vrNastVU.orgJed.sifGenOrgJed);
		simpleLayoutAddNewline();

		// OrgJed.sifMatOrgJed
		orgJedSifMatOrgJedFF = new TextFormField("F.orgJedSifMatOrgJed",
				"Matično visoko učilište", "", 4, this);
		addFormField(orgJedSifMatOrgJedFF, vrNastVU.orgJed.sifMatOrgJed);
		simpleLayoutAddNewline();

		// OrgJed.emailOrgJed
		orgJedEmailOrgJedFF = new TextFormField("F.orgJedEmailOrgJed",
				"E-mail", "", 30, this);
		addFormField(orgJedEmailOrgJedFF, vrNastVU.orgJed.emailOrgJed);
		simpleLayoutAddNewline();

		// OrgJed.urlOrgJed
		orgJedUrlOrgJedFF = new TextFormField("F.orgJedUrlOrgJed", "URL", "",
				30, this);
		addFormField(orgJedUrlOrgJedFF, vrNastVU.orgJed.urlOrgJed);
		simpleLayoutAddNewline();

		// OrgJed.oznDrzava
		orgJedOznDrzavaFF = new TextFormField("F.orgJedOznDrzava",
				"Država i mjesto ustrojb. jed.", "", 4, this);
		// No newline call between this field and postOzn below, so the two are registered as a
		// pair closed by a single simpleLayoutAddNewline.
		addFormField(orgJedOznDrzavaFF, vrNastVU.orgJed.oznDrzava);

		orgJedPostOznFF = new TextFormField("F.orgJedPostOzn", "", "", 9, this);
		addFormField(orgJedPostOznFF, vrNastVU.orgJed.postOzn);
		simpleLayoutAddNewline();

		// OrgJed.ulicaBr
		orgJedUlicaBrFF = new TextFormField("F.orgJedUlicaBr",
				"Ulica i kućni broj", "", 30, this);
		addFormField(orgJedUlicaBrFF, vrNastVU.orgJed.ulicaBr);
		simpleLayoutAddNewline();

		// OznVrNast
		oznVrNastFF = new TextFormField("F.oznVrNast", "Vrsta nastave", "", 4,
				this);
		addFormField(oznVrNastFF, vrNastVU.oznVrNast);

		// VrNast.NazVrNast
		vrNastNazVrNastFF = new TextFormField("F.vrNastNazVrNast", "", "", 25,
				this);
		// Reads the nested vrNast wrapper; komentar below reads the same object.
		addFormField(vrNastNazVrNastFF, vrNastVU.vrNast.nazVrNast);
		simpleLayoutAddNewline();

		// VrNast.Komentar
		vrNastKomentarFF = new TextFormField("F.vrNastKomentar", "Komentar",
				"", 30, this);
		addFormField(vrNastKomentarFF, vrNastVU.vrNast.komentar);
		simpleLayoutAddNewline();

		// VrNastVU.oznLabVrNastVU
		oznLabVrNastVUFF = new TextFormField("F.oznLabVrNastVU",
				"U izvještajima se ispisuje pod labelom", "", 4, this);
		addFormField(oznLabVrNastVUFF, vrNastVU.oznLabVrNastVU);
		simpleLayoutAddNewline();

		// LabVrNastVU.RbrLabVrNastVU
		labVrNastVURbrLabVrNastVUFF = new TextFormField(
				"F.labVrNastVURbrLabVrNastVU", "Rbr. labele", "", 4, this);
		// The only field read from the nested labVrNastVU wrapper, while oznLabVrNastVU just above
		// is a member of the root wrapper.
		addFormField(labVrNastVURbrLabVrNastVUFF,
				vrNastVU.labVrNastVU.rbrLabVrNastVU);
		simpleLayoutAddNewline();

		// VrNastVU.rbrVrNast
		rbrVrNastFF = new TextFormField("F.rbrVrNast", "Redni broj (za ispis)",
				"", 4, this);
		// The last three fields are root members again; rbrVrNast is also the second sort key set
		// in setDefaultWrapper.
		addFormField(rbrVrNastFF, vrNastVU.rbrVrNast);
		simpleLayoutAddNewline();

		// VrNastVU.FgColor
		fgColorFF = new TextFormField("F.fgColor", "Boja teksta", "", 6, this);
		addFormField(fgColorFF, vrNastVU.fgColor);
		simpleLayoutAddNewline();

		// VrNastVU.bgColor
		bgColorFF = new TextFormField("F.bgColor", "Boja pozadine", "", 6, this);
		addFormField(bgColorFF, vrNastVU.bgColor);
		simpleLayoutAddNewline();
	}

}
