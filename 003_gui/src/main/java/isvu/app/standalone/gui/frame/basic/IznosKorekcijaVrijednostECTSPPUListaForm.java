package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.IznosKorekcijaVrijednostECTSPPUWrapper;

/**
 * Ovaj <code>GridForm</code> predstavlja 
 * Grid tablicu za global params "Iznos I Korekcije Vrijednosti Ects Za Ppu".
 * 
 */
public class IznosKorekcijaVrijednostECTSPPUListaForm extends GridForm {
	
	/** Wrapper za "Iznos I Korekcije Vrijednosti Ects Za Ppu".
	 */
	protected IznosKorekcijaVrijednostECTSPPUWrapper iznosKorekcijaVrijednostECTSPPU;
	
	/** Konstruktor. 
	 */
	public IznosKorekcijaVrijednostECTSPPUListaForm(FormFrame frame, String title) {
		// The order matters: the wrapper must exist before the fields are bound to its columns,
		// and the fields must exist before addToForm.
		super(frame, title);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	/** Stvara novi wrapper "Iznos I Korekcije Vrijednosti Ects Za Ppu", te ga postavlja 
	 * kao wrapper ove forme. Takoder namjesti i defaultni order by, te polja koja se 
	 * dohvacaju u pregledu.
	 */
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The attach pattern nests the correction rows under the amount path, and it has to match
		// the nested wrapper fetched below.
		rwec.setAttachPattern("/iznosKorekcijaVrijednostECTSPPU/korekcijaVrijednostECTSPPU");
		setWrapper(iznosKorekcijaVrijednostECTSPPU = new IznosKorekcijaVrijednostECTSPPUWrapper(rwec));
		// The default ordering is set on the wrapper right after it is created, before the fetch
		// fields are chosen.
		iznosKorekcijaVrijednostECTSPPU.setDefaultOrderBy();
		// Both the main wrapper and its nested correction wrapper are fetched, so the list gets
		// the nested data in the same fetch.
		setFetchFields(new Object[] {
			iznosKorekcijaVrijednostECTSPPU,
			iznosKorekcijaVrijednostECTSPPU.korekcijaVrijednostECTSPPU
		});
	}

	/** Postavlja {@link hr.fer.zpm.app.standalone.gui.control.FormField FormField}e 
	 * koji se nalaze u nekim panelima i vezane su na wrapper "Iznos I Korekcije Vrijednosti Ects Za Ppu".
	 */
	public void setDefaultFormFields() {
		// The field's name is F.sifOrgJed, but it is bound to the wrapper's sifVU column.
		FormField sifVUFF = new TextFormField("F.sifOrgJed","Visoko učilište", "", 4, this);
		// The key columns are added with false, while minIznos and vrijednostKorekcija use the
		// shorter addFormField call.
		addFormField(sifVUFF, iznosKorekcijaVrijednostECTSPPU.sifVU, false);
		
		FormField sifProgramskiUgovorFF = new TextFormField("F.sifProgramskiUgovor","Programski ugovor", "", 3, this);
		addFormField(sifProgramskiUgovorFF, iznosKorekcijaVrijednostECTSPPU.sifProgramskiUgovor, false);
		
		FormField akGodinaFF = new TextFormField("F.akGodina","Akademska godina", "", 4, this);
		addFormField(akGodinaFF, iznosKorekcijaVrijednostECTSPPU.akGodina, false);
		
		FormField vrKorekcijaFF = new TextFormField("F.vrKorekcija","Vrsta korekcije", "", 4, this);
		addFormField(vrKorekcijaFF, iznosKorekcijaVrijednostECTSPPU.vrKorekcija, false);
		
		FormField minIznosFF = new TextFormField("F.minIznos","Minimalni iznos za korekciju", "", 4, this);
		addFormField(minIznosFF, iznosKorekcijaVrijednostECTSPPU.minIznos);
		
		// The value is labelled as a percentage, for example 5 for a 5% correction of the credit
		// value.
		FormField vrijednostKorekcijaFF = new TextFormField("F.vrijednostKorekcija","Korekcija vrijednosti boda (%)", "", 4, this);
		addFormField(vrijednostKorekcijaFF, iznosKorekcijaVrijednostECTSPPU.vrijednostKorekcija);
		
	}
}
