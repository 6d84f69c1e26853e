/*
 * Shows one djelIspitPov row in a free form, one field per line. First comes the exam term code,
 * then that term's group, date, start time, room, place and published flag. Next are the person
 * code and, from vNastavnikPub, the first name, surname and academic degree, and last the member's
 * order number. The wrapper uses its no-argument constructor, with no attach pattern or fetch
 * fields set here. The constructor creates the wrapper before the fields that bind to it.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.DjelIspitPovWrapper;

public class DjelIspitPovForm extends FreeForm {

	/**
	 * Set only in setDefaultWrapper; every binding in setDefaultFormFields dereferences it and its
	 * terminIspitPov and vNastavnikPub nodes.
	 */
	protected DjelIspitPovWrapper djelIspitPov;

	public DjelIspitPovForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		// Must run after setDefaultWrapper, or the bindings would dereference a null wrapper.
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

	}

	public void setDefaultFormFields() {

		FormField sifTerminIspitPovFF = new TextFormField("F.sifTerminIspitPov", "Termin ispita pred povjerenstvom", "", 5, this);
		addFormField(sifTerminIspitPovFF, djelIspitPov.sifTerminIspitPov);

		// Each field is followed by a newline, so the form stacks fields vertically instead of
		// side by side.
		simpleLayoutAddNewline();

		FormField terminIspitPovSifIspitGrupaFF = new TextFormField("F.terminIspitPovSifIspitGrupa", "Ispitna grupa", "", 5, this);
		addFormField(terminIspitPovSifIspitGrupaFF, djelIspitPov.terminIspitPov.sifIspitGrupa);

		simpleLayoutAddNewline();

		FormField terminIspitPovDatumIspitFF = new TextFormField("F.terminIspitPovDatumIspit", "Datum ispita", "", 7, this);
		addFormField(terminIspitPovDatumIspitFF,
				djelIspitPov.terminIspitPov.datumIspit);

		simpleLayoutAddNewline();

		FormField terminIspitPovSatIspitOdFF = new TextFormField("F.terminIspitPovSatIspitOd", "Početak ispita", "", 4, this);
		addFormField(terminIspitPovSatIspitOdFF,
				djelIspitPov.terminIspitPov.satIspitOd);

		simpleLayoutAddNewline();

		FormField terminIspitPovSifDvoranaFF = new TextFormField("F.terminIspitPovSifDvorana","Dvorana","",4,this);
		addFormField(terminIspitPovSifDvoranaFF, djelIspitPov.terminIspitPov.sifDvorana);

		simpleLayoutAddNewline();

		FormField terminIspitPovOpisMjestoIspitPovFF = new TextFormField("F.terminIspitPovOpisMjestoIspitPov","Mjesto održavanja ispita pred povjerenstvom","", 30, this);
		addFormField(terminIspitPovOpisMjestoIspitPovFF,djelIspitPov.terminIspitPov.opisMjestoIspitPov);

		simpleLayoutAddNewline();

		FormField terminIspitPovObjavRaspIspitPovFF = new TextFormField("F.terminIspitPovObjavRaspIspitPov","Objavljen raspored za termin","",2,this);
		addFormField(terminIspitPovObjavRaspIspitPovFF,djelIspitPov.terminIspitPov.objavRaspIspitPov);

		simpleLayoutAddNewline();

		// The person code sits in djelIspitPov itself, while the name and degree below come from
		// the vNastavnikPub node.
		FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Član ispitnog povjerenstva", "", 4, this);
		addFormField(oznOsobaFF, djelIspitPov.oznOsoba);

		simpleLayoutAddNewline();

		FormField osobaImeOsobaFF = new TextFormField("F.osobaImeOsoba", "Ime osobe", "", 30, this);
		addFormField(osobaImeOsobaFF, djelIspitPov.vNastavnikPub.imeOsoba);

		simpleLayoutAddNewline();

		FormField osobaPrezOsobaFF = new TextFormField("F.osobaPrezOsoba",	"Prezime osobe", "", 30, this);
		addFormField(osobaPrezOsobaFF, djelIspitPov.vNastavnikPub.prezOsoba);

		simpleLayoutAddNewline();

		// Unlike DjelIspitPovListaForm, no stručni naziv field follows the academic degree here.
		FormField osobaSifAkStupFF = new TextFormField("F.osobaSifAkStup", "Akademski stupanj", "", 2, this);
		addFormField(osobaSifAkStupFF, djelIspitPov.vNastavnikPub.sifAkStup);

		simpleLayoutAddNewline();

		FormField rbrIspitPovFF = new TextFormField("F.rbrIspitPov", "Redni broj člana u ispitnom povjerenstvu", "", 1, this);
		addFormField(rbrIspitPovFF, djelIspitPov.rbrIspitPov);

		simpleLayoutAddNewline();

	}

}
