/*
 * Lists djelIspitPov rows in a grid, with the same columns as DjelIspitPovForm plus the person's
 * sifStrucniNaziv. setDefaultWrapper sets the default order and the fetch fields. Those fields
 * name the wrapper, its terminIspitPov node and its vNastavnikPub node, the three objects the
 * columns are bound to. The constructor runs wrapper setup before field binding, since each
 * binding dereferences the wrapper.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.DjelIspitPovWrapper;

public class DjelIspitPovListaForm extends GridForm {

	/**
	 * Null until setDefaultWrapper assigns it; protected, so subclasses reach the same wrapper the
	 * columns are bound to.
	 */
	protected DjelIspitPovWrapper djelIspitPov;

	public DjelIspitPovListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	// --------------------
	// Default setup of form
	// --------------------

	public void setDefaultWrapper() {

		// define wrapper
		setWrapper(djelIspitPov = new DjelIspitPovWrapper());

		// set default order by
		djelIspitPov.setDefaultOrderBy();

		// define what should be selected with wrapper
		// from database on select
		setFetchFields(new Object[] { djelIspitPov, djelIspitPov.terminIspitPov, djelIspitPov.vNastavnikPub });

	}

	/**
	 * Bound in order: term code, six fields of terminIspitPov, person code, four fields of
	 * vNastavnikPub, then the order number; there are no simpleLayoutAddNewline calls, unlike
	 * DjelIspitPovForm.
	 */
	public void setDefaultFormFields() {

		// Term and member codes live on djelIspitPov itself, while the fields bound to
		// terminIspitPov and vNastavnikPub read the nodes listed in the fetch fields.
		FormField sifTerminIspitPovFF = new TextFormField("F.sifTerminIspitPov", "Termin ispita pred povjerenstvom", "", 5, this);
		addFormField(sifTerminIspitPovFF, djelIspitPov.sifTerminIspitPov);

		FormField terminIspitPovSifIspitGrupaFF = new TextFormField("F.terminIspitPovSifIspitGrupa", "Ispitna grupa", "", 5, this);
		addFormField(terminIspitPovSifIspitGrupaFF, djelIspitPov.terminIspitPov.sifIspitGrupa);

		FormField terminIspitPovDatumIspitFF = new TextFormField("F.terminIspitPovDatumIspit", "Datum ispita", "", 7, this);
		addFormField(terminIspitPovDatumIspitFF,
				djelIspitPov.terminIspitPov.datumIspit);

		FormField terminIspitPovSatIspitOdFF = new TextFormField("F.terminIspitPovSatIspitOd", "Početak ispita", "", 4, this);
		addFormField(terminIspitPovSatIspitOdFF,
				djelIspitPov.terminIspitPov.satIspitOd);

		FormField terminIspitPovSifDvoranaFF = new TextFormField("F.terminIspitPovSifDvorana","Dvorana","",4,this);
		addFormField(terminIspitPovSifDvoranaFF, djelIspitPov.terminIspitPov.sifDvorana);

		FormField terminIspitPovOpisMjestoIspitPovFF = new TextFormField("F.terminIspitPovOpisMjestoIspitPov","Mjesto održavanja ispita pred povjerenstvom","", 30, this);
		addFormField(terminIspitPovOpisMjestoIspitPovFF,djelIspitPov.terminIspitPov.opisMjestoIspitPov);

		FormField terminIspitPovObjavRaspIspitPovFF = new TextFormField("F.terminIspitPovObjavRaspIspitPov","Objavljen raspored za termin","",2,this);
		addFormField(terminIspitPovObjavRaspIspitPovFF,djelIspitPov.terminIspitPov.objavRaspIspitPov);

		FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Član ispitnog povjerenstva", "", 4, this);
		addFormField(oznOsobaFF, djelIspitPov.oznOsoba);

		FormField osobaImeOsobaFF = new TextFormField("F.osobaImeOsoba", "Ime osobe", "", 30, this);
		addFormField(osobaImeOsobaFF, djelIspitPov.vNastavnikPub.imeOsoba);

		FormField osobaPrezOsobaFF = new TextFormField("F.osobaPrezOsoba",	"Prezime osobe", "", 30, this);
		addFormField(osobaPrezOsobaFF, djelIspitPov.vNastavnikPub.prezOsoba);

		FormField osobaSifAkStupFF = new TextFormField("F.osobaSifAkStup", "Akademski stupanj", "", 2, this);
		addFormField(osobaSifAkStupFF, djelIspitPov.vNastavnikPub.sifAkStup);

		// This column exists only in the list form; DjelIspitPovForm binds no field to
		// sifStrucniNaziv.
		FormField osobaSifStrucniNazivFF = new TextFormField("F.osobaSifStrucniNaziv", "Stručni naziv", "", 4, this);
		addFormField(osobaSifStrucniNazivFF, djelIspitPov.vNastavnikPub.sifStrucniNaziv);

		FormField rbrIspitPovFF = new TextFormField("F.rbrIspitPov", "Redni broj člana u ispitnom povjerenstvu", "", 1, this);
		addFormField(rbrIspitPovFF, djelIspitPov.rbrIspitPov);

	}

}
