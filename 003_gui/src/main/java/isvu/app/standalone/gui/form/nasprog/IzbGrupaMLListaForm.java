/*
 * Lists the rows of IzbGrupaMLWrapper, ordered by institution code and then group code, with their
 * rule settings and a multilingual name. The constructor builds the wrapper first, because every
 * form field is bound to fields of the izbGrupa object it creates; it then adds the fields and
 * finally calls addToForm. The name fields come from inherited multilingual lists. ffieldsML and
 * the wrapper's wfieldsML are paired by index, and entry 0 is shown under the label "Naziv".
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLListaForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.nasprog.IzbGrupaMLWrapper;

import java.util.List;

public class IzbGrupaMLListaForm extends MLListaForm {
	
	/**
	 * Created in setDefaultWrapper and also installed as the inherited wrapper.
	 * setDefaultFormFields dereferences it, so it must run after setDefaultWrapper.
	 */
	protected IzbGrupaMLWrapper izbGrupa;	

	public IzbGrupaMLListaForm(FormFrame frame)	{
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
	    setWrapper(izbGrupa = new IzbGrupaMLWrapper());
	    
	    // Fetching the joined orgJed.nazOrgJed with each row is what fills F.orgJedNazOrgJed,
	    // which is bound to that same field below.
	    setFetchFields(new Object[] { izbGrupa, izbGrupa.orgJed.nazOrgJed });

        wrapper.setOrderBy(new WrapperField[] {
            izbGrupa.sifVU,
            izbGrupa.sifIzbGrupa
        });
    };

    public void setDefaultFormFields() {
    	setDefaultFormFieldLength(25);
		
        // nazIzbGrupa is the only column passed as multilingual here.
        definirajMLListe(new String[] { "nazIzbGrupa" });
        
        FormField sifVUFF = new TextFormField("F.sifVU", "Šifra visokog učilišta", "", 4,
            this);
        addFormField(sifVUFF, izbGrupa.sifVU);
        // The institution code is the first ordering key and cannot be edited when updating an
        // existing row.
        sifVUFF.setUpdateEnabled(false);
        
        FormField orgJedSifNadOrgJedFF = new TextFormField("F.orgJedNazOrgJed", 
        	"Naziv visokog učilišta", "", 39, this);
        addFormField(orgJedSifNadOrgJedFF, izbGrupa.orgJed.nazOrgJed);

        
        FormField sifIzbGrupaFF = new TextFormField("F.sifIzbGrupa", "Šifra izborne grupe", "",
            4, this);
        addFormField(sifIzbGrupaFF, izbGrupa.sifIzbGrupa);

        FormField opisIzbGrupaFF = new TextFormField("F.opisIzbGrupa",
            "Opis izborne grupe", "", 44, this);
        addFormField(opisIzbGrupaFF, izbGrupa.opisIzbGrupa);

        // Each stored code matches the display label at the same index, so choosing "JEDNOM OD
        // SEMESTARA" stores "J". "S" is preselected.
        String[] vrPravilaValues = new String[] { "S", "J", "O" };
        String[] vrPravilaDisplayValues = new String[] { "SVAKOM OD SEMESTARA",
            "JEDNOM OD SEMESTARA", "OVOM I PRETHODNIM SEMESTRIMA" };
        FormField vrPravilaFF = ComboBoxFormFieldFactory.
        	createComboBoxFormField("F.vrPravila", 
            "Pravilo mora biti zadovoljeno u", "u kojima se grupa pojavljuje u nastavnom programu", 
            17, vrPravilaValues, vrPravilaDisplayValues, "S",
            false, this);
        addFormField(vrPravilaFF, izbGrupa.vrPravila);

        FormField akGodinaOdFF = new TextFormField("F.akGodinaOd",
            "U upotrebi od ak. godine", "", 3, this);
        addFormField(akGodinaOdFF, izbGrupa.akGodinaOd);

        // Stored as "D" or "N" by index, with "N" preselected.
        String[] mozeValues = new String[] { "D", "N" };
        String[] mozeDisplayValues = new String[] { "Može", "Ne može" };
        FormField mozeZadNaDrugomESSFF = ComboBoxFormFieldFactory.
        	createComboBoxFormField(
            "F.mozeZadNaDrugomESS", "Pravilo", 
            "biti zadovoljeno upisom predmeta na drugom (paralelnom) elementu strukture studija",
            2, mozeValues, mozeDisplayValues, "N", false, this);
        addFormField(mozeZadNaDrugomESSFF, izbGrupa.mozeZadNaDrugomESS, false);

        // "1" and "2" map by index to the two labels, and "2" is preselected.
        String[] nudiValues = new String[] { "1", "2" };
        String[] nudiDisplayValues = new String[] { "dosegnut maksimum",
            "prema\u0161en minimum" };
        FormField nudiNaStudomatuDoFF = ComboBoxFormFieldFactory.
        	createComboBoxFormField(
            "F.nudiNaStudomatuDo", "Na Studomatu, izbornu grupu nudi sve dok nije ",
             "", 10, nudiValues, nudiDisplayValues, "2", false,
            this);
        addFormField(nudiNaStudomatuDoFF, izbGrupa.nudiNaStudomatuDo);
        
        
        // Both lists are read by the same index, so wfieldsML must hold at least as many entries
        // as ffieldsML. An empty ffieldsML fails at get(0).
        List wfieldsML = ((RowWrapperML) wrapper).getWfieldsML();
        FormField defaultLangFF = (FormField) ffieldsML.get(0);
        WrapperField defaultLangWf = (WrapperField) wfieldsML.get(0);
        // The first language's field is relabelled "Naziv" and added with the two-argument
        // overload, unlike the remaining languages.
        defaultLangFF.getPreLabel().setText("Naziv");
        addFormField(defaultLangFF, defaultLangWf);
        // Starts at 1 because entry 0 was added above. Each further language goes through the
        // four-argument overload with both flags false.
        for (int i = 1; i < ffieldsML.size(); i++) {
            FormField otherLangFF = (FormField) ffieldsML.get(i);
            WrapperField otherLangWf = (WrapperField) wfieldsML.get(i);
            addFormField(otherLangFF, otherLangWf, false, false);
        }

    }
}
