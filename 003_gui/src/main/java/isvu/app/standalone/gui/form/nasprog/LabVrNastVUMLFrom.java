package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.nasprog.LabVrNastVUMLWrapper;

import java.util.List;

/**
 * Forma za unos labela vrsta nastave na visokom učilištu za više jezika.
 */
public class LabVrNastVUMLFrom extends MLForm {
    
    /** Red za komunikaciju s bazom */
    protected LabVrNastVUMLWrapper labVrNastVU;

    /** Konstruktor forme za ispis labela vrsta nastave visokih učilišta */
    public LabVrNastVUMLFrom(FormFrame frame) {
        // Delegates with a null name, so both constructors share the same setup order.
        this(frame, (String) null);
    }

    /** Konstruktor forme za ispis labela vrsta nastave visokih učilišta sa zadanim nazivom */
    public LabVrNastVUMLFrom(FormFrame frame, String name) {
        super(frame, name);
        // Order matters: the wrapper must exist before form fields are bound to its columns, and
        // addToForm runs last so every field is already registered.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    /** Postavlja defaultni wrapper koji se koristi u ovoj formi */
    public void setDefaultWrapper() {
    
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Entries under /labVrNastVU/orgJed/ are expanded with the row but detached from it.
        rwec.setDetachPattern("/labVrNastVU/orgJed/*");
        labVrNastVU = new LabVrNastVUMLWrapper(rwec);
        setWrapper(labVrNastVU);
        
        // Rows are listed by label ordinal rather than by code.
        wrapper.setOrderBy(new WrapperField[]{labVrNastVU.rbrLabVrNastVU});
    }
    

    /** Postavlja komponente forme. */
    public void setDefaultFormFields() {
        // Two default lengths are given, one per multilingual attribute: 3 for the code and 20 for
        // the name.
        setDefaultFormFieldLengths(new int[] {3, 20});
        // Fills ffieldsML, which every ffieldsML.get below depends on, so it must run before them.
        definirajMLListe();
        
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
        // Passing false keeps the institution column out of the normal editable set.
        addFormField(sifVUFF, labVrNastVU.sifVU, false);
        
        FormField oznLabVrnastVUFF = new TextFormField("F.oznLabVrnastVU", "Oznaka", "", 2, this);
        addFormField(oznLabVrnastVUFF, labVrNastVU.oznLabVrNastVU);
        
        FormField rbrLabVrNastVUFF = new TextFormField("F.rbrLabVrNastVU", "Rbr. labele", "", 2, this);
        addFormField(rbrLabVrNastVUFF, labVrNastVU.rbrLabVrNastVU);
        
        simpleLayoutAddNewline();
        
        List wfieldsML = ((RowWrapperML)wrapper).getWfieldsML();
        // The multilingual lists hold two entries per language, code then name, so indices 0 and 1
        // are the default language.
        FormField oznakaFF = (FormField)ffieldsML.get(0);
        WrapperField oznakaWf = (WrapperField)wfieldsML.get(0);
        oznakaFF.getPreLabel().setText("Labela");
        oznakaFF.setDefaultToolTip("Oznaka");
        addFormField(oznakaFF, oznakaWf);
        oznakaFF.setInputEnabled(true);
        oznakaFF.setUpdateEnabled(true);
        oznakaFF.setQueryEnabled(true);
        
        FormField nazivFF = (FormField)ffieldsML.get(1);
        WrapperField nazivWf = (WrapperField)wfieldsML.get(1);
        nazivFF.setDefaultToolTip("Naziv");
        addFormField(nazivFF, nazivWf);
        nazivFF.setInputEnabled(true);
        nazivFF.setUpdateEnabled(true);
        nazivFF.setQueryEnabled(true);
        
        simpleLayoutAddNewline();
        
        simpleLayoutAddNewline();
        simpleLayoutAddNewline();
        addGraphicLine(3, 2, 30);
        
        dodajNaslovOstalihJezika(4, 8, 25, "Labele vrsti nastave na ostalim jezicima");
        
        // Dodavanje ost. jezika
        FormField otherLangFF; WrapperField otherLangWf;
        // Other languages start at index 2. Even indices are codes and odd indices are names, so a
        // new line follows each name and every language gets one row.
        for (int i=2; i<ffieldsML.size(); i++) {
            otherLangFF = (FormField)ffieldsML.get(i);
            otherLangWf = (WrapperField)wfieldsML.get(i);

            addFormField(otherLangFF, otherLangWf);
            otherLangFF.setInputEnabled(true);
            otherLangFF.setUpdateEnabled(true);
            otherLangFF.setQueryEnabled(true);
            
            if (i % 2 == 1) {
                simpleLayoutAddNewline();
                otherLangFF.setDefaultToolTip("Naziv");
            } else {
                otherLangFF.setDefaultToolTip("Oznaka");
            }
        }

    }
    
    /** Provjerava jesu li propisno upisane labele vrsta nastave. Ukoliko nisu,
     *  daje odgovarajući prozor s porukom.
     *  @return zastavica jesu li labele ispravno upisane.
     */
    @Override
    public boolean afterInsertCheck() {
        return provjeriRetke();
    }
    
    /** Provjerava jesu li propisno upisane labele vrsta nastave. Ukoliko nisu,
     *  daje odgovarajući prozor s porukom.
     *  @return zastavica jesu li labele ispravno upisane.
     */
    @Override
    public boolean afterUpdateCheck() {
        return provjeriRetke();
    }
    
    
    /** Za svaki jezik moraju biti upisani ili svi atributi ili niti jedan. */
    private boolean provjeriRetke() {
        // Columns per language. With fewer than two there is no pair to compare, so the check
        // passes.
        int brojAtributa = ((RowWrapperML)wrapper).getNumberOfColumns();
        List wfieldsML = ((RowWrapperML)wrapper).getWfieldsML();
        if (brojAtributa < 2) return true;
        
        int brojJezika = ((RowWrapperML)wrapper).getNumberOfLanguages();
        boolean prviAtributJeNull = false;
        for (int indexJezika=0; indexJezika < brojJezika; indexJezika++)
            for (int indexStupca=0; indexStupca < brojAtributa; indexStupca++) {
                // Flat index of a language's column, e.g. language 2 with 2 columns gives 2*2+1 =
                // 5 for its name.
                WrapperField wf = (WrapperField)wfieldsML.get(indexJezika*brojAtributa + indexStupca);
                if (indexStupca == 0)
                    prviAtributJeNull = wf.isNull();
                else
                    if (wf.isNull() && !prviAtributJeNull ||
                        !wf.isNull() && prviAtributJeNull) {
                        // A row where only the code or only the name is filled stops the save. A
                        // language left fully empty is accepted.
                        MessageDialog.error("Za pojedinu labelu vrste nastave moraju biti upisani i oznaka i naziv\n" +
                                                 "                       ili niti jedno od toga.");
                        return false;
                    }
            }

        return true;
    }
}
