/*
 * Builds a free-layout form for an OsobaKoristiDvoranuWrapper. It binds fields to the row's own
 * columns, to the nested dvorana wrapper, and to the vOsobaPub wrapper reached through
 * vOsobaUstPub. The constructor runs setDefaultWrapper, setDefaultFormFields and addToForm in that
 * order, and the middle call depends on the osobaKoristiDvoranu field set by the first.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.OsobaKoristiDvoranuWrapper;

public class OsobaKoristiDvoranuForm extends FreeForm {

	/**
	 * Null until setDefaultWrapper assigns it, and setDefaultFormFields dereferences it for every
	 * binding.
	 */
	protected OsobaKoristiDvoranuWrapper osobaKoristiDvoranu;

	public OsobaKoristiDvoranuForm(final FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	@Override
	public void setDefaultWrapper() {
		final RowWrapperExpandConstraint rwec =
			new RowWrapperExpandConstraint();
		rwec.setAttachPattern("/osobaKoristiDvoranu/dvorana|"+
							  "/osobaKoristiDvoranu/vOsobaUstPub|"+
							  "/osobaKoristiDvoranu/vOsobaUstPub/vOsobaPub");
		// Assigning and registering in one expression means the typed field and the form refer to
		// the same wrapper object.
		setWrapper(osobaKoristiDvoranu = new OsobaKoristiDvoranuWrapper());
		osobaKoristiDvoranu.setDefaultOrderBy();
	}

	@Override
	public void setDefaultFormFields() {
		//
		// Sifra dvorane:
		//
		FormField sifDvoranaFF = new TextFormField("F.sifDvorana", "Dvorana", "", 3, this);
		// sifDvorana is the row's own column. The five fields after it read sifVU, oznDvorana,
		// oznTipDvorana and the two capacity columns from the nested dvorana wrapper.
		addFormField(sifDvoranaFF, osobaKoristiDvoranu.sifDvorana);

		simpleLayoutAddNewline();
		//
		// Dvorana, VU:
		//
		FormField dvoranaSifVUFF = new TextFormField("F.dvoranaSifVU", "Visoko učilište", "", 4, this);
		addFormField(dvoranaSifVUFF, osobaKoristiDvoranu.dvorana.sifVU);

		simpleLayoutAddNewline();
		//
		// Dvorana, Oznaka dvorane:
		//
		FormField dvoranaOznDvoranaFF = new TextFormField("F.dvoranaOznDvorana", "Oznaka dvorane", "", 25, this);
		addFormField(dvoranaOznDvoranaFF, osobaKoristiDvoranu.dvorana.oznDvorana);

		simpleLayoutAddNewline();
		//
		// Dvorana, Tip dvorane:
		//
		FormField dvoranaOznTipDvoranaFF = new TextFormField("F.dvoranaOznTipDvorana", "Tip dvorane", "", 2, this);
		addFormField(dvoranaOznTipDvoranaFF, osobaKoristiDvoranu.dvorana.oznTipDvorana);

		simpleLayoutAddNewline();
		//
		// Dvorana, Kapacitet predavanja:
		//
		FormField dvoranaKapacitetPredFF = new TextFormField("F.dvoranaKapacitetPred", "Kapacitet dvorane za predavanja", "", 3, this);
		addFormField(dvoranaKapacitetPredFF, osobaKoristiDvoranu.dvorana.kapacitetPred);

		simpleLayoutAddNewline();
		//
		// Dvorana, Kapacitet Ispit:
		//
		FormField dvoranaKapacitetIspitFF = new TextFormField("F.dvoranaKapacitetIspit", "Kapacitet dvorane za ispit", "", 3, this);
		addFormField(dvoranaKapacitetIspitFF, osobaKoristiDvoranu.dvorana.kapacitetIspit);
		
		simpleLayoutAddNewline();
		
		//
		// Sifra Visokog ucilista:
		//
		FormField sifVUFF = new TextFormField("F.sifVU", "šifra VU", "", 3, this);
		// "F.sifVU" binds the row's own sifVU, separate from "F.dvoranaSifVU", which is bound to
		// dvorana.sifVU above.
		addFormField(sifVUFF, osobaKoristiDvoranu.sifVU);
		
		simpleLayoutAddNewline();
		
		//
		// Sifra Osobe:
		//
		FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Osoba", "", 5, this);
		// Unlike the earlier fields, oznOsoba and the two unlabelled name fields after it have no
		// simpleLayoutAddNewline call between them. The names are read two levels deep through
		// vOsobaUstPub.vOsobaPub.
		addFormField(oznOsobaFF, osobaKoristiDvoranu.oznOsoba);
		
		//
		// Ime osobe:
		//
		FormField osobaImeOsobaFF = new TextFormField("F.osobaImeOsoba", "", "", 30, this);
		addFormField(osobaImeOsobaFF, osobaKoristiDvoranu.vOsobaUstPub.vOsobaPub.imeOsoba);
		
		//
		// Prezime osobe:
		//
		FormField osobaPrezOsobaFF = new TextFormField("F.osobaPrezOsoba", "", "", 30, this);
		addFormField(osobaPrezOsobaFF, osobaKoristiDvoranu.vOsobaUstPub.vOsobaPub.prezOsoba);

		simpleLayoutAddNewline();
	}
}
