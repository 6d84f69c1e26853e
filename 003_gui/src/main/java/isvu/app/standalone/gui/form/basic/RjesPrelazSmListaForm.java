/*
 * Builds a grid form that lists RjesPrelazSm rows together with data from the old and new
 * upisGodine records and the student linked to the old one. The constructor runs
 * setDefaultWrapper, then setDefaultFormFields, then addToForm. The wrapper created first is kept
 * in rjesPrelazSm, and every field binding reaches through it. setDefaultWrapper also gives that
 * wrapper an expand constraint and the list of related wrappers to fetch.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.RjesPrelazSmWrapper;

public class RjesPrelazSmListaForm extends GridForm
{
	/**
	 * Stays null until setDefaultWrapper assigns it, so reading it earlier throws a
	 * NullPointerException.
	 */
	protected RjesPrelazSmWrapper rjesPrelazSm;
	
	/**
	 * Keep these calls in this order: setDefaultFormFields dereferences rjesPrelazSm, which only
	 * setDefaultWrapper assigns, and addToForm runs after every field has been registered.
	 */
	public RjesPrelazSmListaForm(FormFrame frame)
	{
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper()
	{
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		
		rwec.setDetachPattern(
				"/rjesPrelazSm/stariUpisGodine/studVU/orgJed/*|"
				+ "/rjesPrelazSm/stariUpisGodine/studVU/stud/*|"
				+ "/rjesPrelazSm/stariUpisGodine/studVU/smjer/*|"
				+ "/rjesPrelazSm/stariUpisGodine/studStudijVU/*|"
				+ "/rjesPrelazSm/stariUpisGodine/upisGodinePreth/*|"
				+ "/rjesPrelazSm/noviUpisGodine/*|"
				
				+ "/rjesPrelazSm/stariUpisGodine/centarVU|"
				+ "/rjesPrelazSm/stariUpisGodine/upisGodinePreth|"
				+ "/rjesPrelazSm/stariUpisGodine/temeljFinStudij|"
				+ "/rjesPrelazSm/stariUpisGodine/indUpis|"
				+ "/rjesPrelazSm/stariUpisGodine/studVU/razlprestprava");
		
		setWrapper(rjesPrelazSm = new RjesPrelazSmWrapper(rwec));
		rjesPrelazSm.setDefaultOrderBy();
		
		// Lists the row wrapper, stariUpisGodine, its studVU.orgJed and studVU.stud, and
		// noviUpisGodine. The name fields below read studVU.stud, and the year fields read
		// stariUpisGodine and noviUpisGodine.
		setFetchFields(new Object[] {rjesPrelazSm, rjesPrelazSm.stariUpisGodine,
									 rjesPrelazSm.stariUpisGodine.studVU.orgJed,
									 rjesPrelazSm.stariUpisGodine.studVU.stud,
									 rjesPrelazSm.noviUpisGodine});		
	}
	
	public void setDefaultFormFields()
	{
		
		// Fields are added in this order. The calls for sifVU, the old year's akGodina, nastGodina
		// and paralelniStudij, the new paralelniStudij and genBrojRjesenje pass false to the
		// three-argument addFormField, and the others use the two-argument form.
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko u\u010dili\u0161te", "", 5, this);
		addFormField(sifVUFF, rjesPrelazSm.stariUpisGodine.sifVU, false);
		
		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
		addFormField(JMBAGFF, rjesPrelazSm.stariUpisGodine.JMBAG);
		
		FormField imeStudFF = new TextFormField("F.imeStud", "Ime studenta", "", 14, this);
		addFormField(imeStudFF, rjesPrelazSm.stariUpisGodine.studVU.stud.imeStud);
		
		FormField prezStudFF = new TextFormField("F.prezStud", "Prezime studenta", "", 15, this);
		addFormField(prezStudFF, rjesPrelazSm.stariUpisGodine.studVU.stud.prezStud);
		
		FormField stariUpisGodineAkGodinaFF = new TextFormField("F.stariUpisGodineAkGodina", "Ak. god.", "", 4, this);
		addFormField(stariUpisGodineAkGodinaFF, rjesPrelazSm.stariUpisGodine.akGodina, false);
		
		FormField stariUpisGodineNastGodinaFF = new TextFormField("F.stariUpisGodineNastGodina", "Nast. god.", "", 2, this);
		addFormField(stariUpisGodineNastGodinaFF, rjesPrelazSm.stariUpisGodine.nastGodina, false);
		
		FormField stariUpisGodineParalelniStudij = new TextFormField("F.stariUpisGodineParalelniStudij", "Paralelan studij", "", 2, this);
		addFormField(stariUpisGodineParalelniStudij, rjesPrelazSm.stariUpisGodine.paralelniStudij, false);
		
		FormField noviUpisGodineAkGodinaFF = new TextFormField("F.noviUpisGodineAkGodina", "Prelazi na ak. god.", "", 4, this);
		addFormField(noviUpisGodineAkGodinaFF, rjesPrelazSm.noviUpisGodine.akGodina);
		
		FormField noviUpisGodineNastGodinaFF = new TextFormField("F.noviUpisGodineNastGodina", "Prelazi na nast. god.", "", 2, this);
		addFormField(noviUpisGodineNastGodinaFF, rjesPrelazSm.noviUpisGodine.nastGodina);
		
		FormField noviUpisGodineParalelniStudij = new TextFormField("F.noviUpisGodineParalelniStudij", "Prelazi na paralelni studij", "", 2, this);
		addFormField(noviUpisGodineParalelniStudij, rjesPrelazSm.noviUpisGodine.paralelniStudij, false);
		
		FormField datumRjesenjeFF = new TextFormField("F.datumRjesenje", "Datum rje\u0161enja", "", 7, this);
		addFormField(datumRjesenjeFF, rjesPrelazSm.datumRjesenje);
		
		FormField brojRjesenjeFF = new TextFormField("F.brojRjesenje", "Broj rje\u0161enja", "", 15, this);
		addFormField(brojRjesenjeFF, rjesPrelazSm.brojRjesenje);
		
		FormField genBrojRjesenjeFF = new TextFormField("F.genBrojRjesenje", "Generirani br. rje\u0161.", "", 4, this);
		addFormField(genBrojRjesenjeFF, rjesPrelazSm.genBrojRjesenje, false);
		
		FormField razlogPrelazaFF = new TextFormField("F.razlogPrelaza", "Razlog prelaska", "", 2, this);
		addFormField(razlogPrelazaFF, rjesPrelazSm.razlogPrelaza);
	}
}
