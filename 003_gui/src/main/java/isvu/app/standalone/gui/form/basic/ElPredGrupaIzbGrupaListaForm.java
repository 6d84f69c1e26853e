/*
 * A grid form for the EL_PRED_GRUPA_IZB_GRUPA table, which links rows to elective groups (izborne
 * grupe). The constructor first builds the wrapper: it attaches the related izbGrupa rows, sorts
 * by sifIzbGrupa and picks the fetch fields. It then binds text and combo fields to wrapper
 * fields, including several fields from the attached izbGrupa. Rows chosen in the izbGrupaMLLista
 * lookup child can be copied in as several grid rows during insert or update. After a commit, the
 * predGrupaIzbGrupaLista form in the same frame is refetched.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.common.DoubleHashMap;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.ElPredGrupaIzbGrupaWrapper;

import java.sql.SQLException;

/**
 * Forma za rad s osnovnom tablicom [EL_PRED_GRUPA_IZB_GRUPA].
 */
public class ElPredGrupaIzbGrupaListaForm extends GridForm {

    /**
     * Root wrapper, created in setDefaultWrapper. Every FormField in setDefaultFormFields reads
     * its bound WrapperField from it, so it must exist before those fields are built.
     */
    protected ElPredGrupaIzbGrupaWrapper elPredGrupaIzbGrupa;

    /**
     * Passes a null title to the two-argument constructor.
     */
    public ElPredGrupaIzbGrupaListaForm(FormFrame frame) {
       this(frame, null);
    }

    /**
     * The order of these three calls matters. setDefaultFormFields dereferences
     * elPredGrupaIzbGrupa, which only setDefaultWrapper assigns. addToForm then runs once all
     * fields exist.
     */
    public ElPredGrupaIzbGrupaListaForm(FormFrame frame, String title) {
        super(frame, title);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }


    /**
     * Builds the wrapper, with its attached subtrees, its sort order and the objects the grid
     * fetches.
     */
    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Two attach paths are joined with "|" in one pattern: the predGrupaIzbGrupa branch and
        // the izbGrupa reached through izbGrupaAkGodina.
        rwec.setAttachPattern("/elPredGrupaIzbGrupa/predGrupaIzbGrupa"
                + "|/elPredGrupaIzbGrupa/izbGrupaAkGodina/izbGrupa");

        // The assignment inside the call makes the field and the inherited wrapper refer to the
        // same object. Later lines use both names interchangeably.
        setWrapper(elPredGrupaIzbGrupa = new ElPredGrupaIzbGrupaWrapper(rwec));

        // Prints the wrapper tree to standard output each time the form is built.
        System.out.println(elPredGrupaIzbGrupa.getWrapperTree());

        // The two arrays pair by position, so sifIzbGrupa is sorted "ASC". Adding a column needs a
        // matching direction string at the same index.
        wrapper.setOrderBy(new WrapperField[] {
                elPredGrupaIzbGrupa.sifIzbGrupa
            }
        ,
        new String[] { "ASC" });

        // Fetches the root row and the nested izbGrupa object. This is what gives the nazIzbGrupa,
        // opisIzbGrupa and other izbGrupa columns bound below a value in the grid.
        setFetchFields(
            new Object[] {
                elPredGrupaIzbGrupa
                , elPredGrupaIzbGrupa.izbGrupaAkGodina.izbGrupa
            }
        );
    }


    public void setDefaultFormFields() {
        // The first six fields are bound to root columns with two explicit boolean flags.
        // sifIzbGrupa, further down, is the only one whose first flag is true.
        FormField sifPredFF = new TextFormField(
                "F.sifPred", "Predmet", "", 4, this);
        this.addFormField(sifPredFF
                , elPredGrupaIzbGrupa.sifPred // WrapperField na koji se FormField
                // povezuje
                , false
                , true
            );

        FormField rbrIzvedbaFF = new TextFormField(
        "F.rbrIzvedba", "Izvedba", "", 2, this);
        this.addFormField(rbrIzvedbaFF
        , elPredGrupaIzbGrupa.rbrIzvedba
        , false
        , true
        );

        FormField akGodinaFF = new TextFormField(
                "F.akGodina", "Akademska godina", "", 4, this);
        this.addFormField(akGodinaFF
                , elPredGrupaIzbGrupa.akGodina
                , false
                , true
            );

        FormField pocRbrElUstNastFF = new TextFormField(
                "F.pocRbrElUstNast", "Početni semestar predavanja predmeta", "", 2, this);
       this.addFormField(pocRbrElUstNastFF
                , elPredGrupaIzbGrupa.pocRbrElUstNast // WrapperField na koji se FormField
                // povezuje
                , false
                , true
            );


       FormField rbrFF = new TextFormField(
                "F.rbr", "Redni broj grupe", "", 2, this);
       this.addFormField(rbrFF
                , elPredGrupaIzbGrupa.rbr // WrapperField na koji se FormField
                // povezuje
                , false
                , true
            );

       FormField sifIzbGrupaFF = new TextFormField(
                "F.sifIzbGrupa", "Šifra izborne grupe", "", 2, this);
       this.addFormField(sifIzbGrupaFF
                , elPredGrupaIzbGrupa.sifIzbGrupa // WrapperField na koji se FormField
                // povezuje
                , true
                , true
            );

        // From here on, the fields bind to columns of the attached izbGrupa and mostly use the
        // shorter addFormField overload without flags.
        FormField nazIzbGrupaFF = new TextFormField(
                "F.nazIzbGrupa", "Naziv izborne grupe", "", 2, this);
        this.addFormField(nazIzbGrupaFF
                , elPredGrupaIzbGrupa.izbGrupaAkGodina.izbGrupa.nazIzbGrupa // WrapperField na koji se FormField
                // povezuje
            );

        FormField opisIzbGrupaFF = new TextFormField(
                "F.opisIzbGrupa", "Opis izborne grupe", "", 2, this);
        this.addFormField(opisIzbGrupaFF
                , elPredGrupaIzbGrupa.izbGrupaAkGodina.izbGrupa.opisIzbGrupa // WrapperField na koji se FormField
                // povezuje
            );

        // Stored codes and display texts pair by index, for example "J" shows as "JEDNOM OD
        // SEMESTARA". values1[0] makes "S" the default.
        String[] values1 = new String[] { "S", "J", "O" };
        String[] displayValues1  = new String[] { "SVAKOM OD SEMESTARA", "JEDNOM OD SEMESTARA",
                "OVOM I PRETHODNIM SEMESTRIMA"};
        FormField vrPravilaFF =
            ComboBoxFormFieldFactory.createComboBoxFormField("F.vrPravila"
                    , "Pravilo mora biti zadovoljeno u", "u kojima se "+
                    "grupa pojavljuje u nastavnom programu", 17
                    , values1, displayValues1, values1[0], false, this);
        this.addFormField(vrPravilaFF
                , elPredGrupaIzbGrupa.izbGrupaAkGodina.izbGrupa.vrPravila // WrapperField na koji se FormField
                // povezuje
            );

        FormField akGodinaOdFF = new TextFormField(
                "F.akGodinaOd", "U upotrebi od ak. godine", "", 3, this);
        this.addFormField(akGodinaOdFF
                , elPredGrupaIzbGrupa.izbGrupaAkGodina.izbGrupa.akGodinaOd // WrapperField na koji se FormField
                // povezuje
            );


        // The default is values2[displayValues2.length-1]. With two display texts that is
        // values2[1], "N", so the two arrays must stay the same length.
        String[] values2 = new String[] { "D", "N" };
        String[] displayValues2  = new String[] { "Može", "Ne može"};
        FormField mozeZadNaDrugomESSFF =
            ComboBoxFormFieldFactory.createComboBoxFormField("F.mozeZadNaDrugomESS"
                    , "Pravilo ... biti zadovoljeno upisom"+
                    " predmeta na drugom (paralelnom) elementu strukture studija", ""
                    ,2, values2, displayValues2, values2[displayValues2.length-1], false, this);
        this.addFormField(mozeZadNaDrugomESSFF
                , elPredGrupaIzbGrupa.izbGrupaAkGodina.izbGrupa.mozeZadNaDrugomESS // WrapperField na koji se FormField
                // povezuje
                , false
            );

        // valuesNudi[valuesNudi.length-1] gives "2" ("premašen minimum") as the default.
        String[] valuesNudi = new String[] { "1", "2" };
        String[] displayValuesNudi  = new String[] { "dosegnut maksimum", "premašen minimum"};
        FormField nudiNaStudomatuDoFF =
            ComboBoxFormFieldFactory.createComboBoxFormField("F.nudiNaStudomatuDo",
                    "Na Studomatu, izbornu grupu nudi sve dok nije ", ""
                    ,5, valuesNudi, displayValuesNudi, valuesNudi[valuesNudi.length-1], false, this);
        this.addFormField(nudiNaStudomatuDoFF
                , elPredGrupaIzbGrupa.izbGrupaAkGodina.izbGrupa.nudiNaStudomatuDo // WrapperField na koji se FormField
                // povezuje
            );
    }

   /**
    * Prenosi retke odabrane u child formi izbGrupaMLLista u ovu formu
    * (samo u stanjima INSERT_STARTED i UPDATE_STARTED); za ostale slucajeve poziva se nadredena
    * implementacija.
    */

    public void transferDataFromLookupChild(ClassicForm childForm) {

       // The custom transfer only covers the child named izbGrupaMLLista while the state machine
       // is in INSERT_STARTED or UPDATE_STARTED; every other child or state goes to the parent implementation
       // unchanged.
       if(!childForm.getName().equals("izbGrupaMLLista")
               || (fsa.getState() != FSA.UPDATE_STARTED
                       && fsa.getState() != FSA.INSERT_STARTED)) {
            // Any other child, or any state outside insert/update, falls back to the inherited
            // transfer.
            super.transferDataFromLookupChild(childForm);
            return;
        }

       // The cast assumes that a child named izbGrupaMLLista is always a GridForm.
       GridForm form = (GridForm) childForm;
       // Bound fields are looked up by this form's name. The first array holds parent field names
       // and the second holds child field names, and entry j of each is copied as a pair.
       DoubleHashMap boundFields = childForm.getBoundFields();

       Object[] parentBoundFields = (Object[])boundFields.getFirst(this.getName());
       Object[] childBoundFields = (Object[])boundFields.getSecond(this.getName());
       // Selected grid rows are zero-based, so each one is shifted by one for fetchAbsolute. For
       // example, grid row 0 is fetched as cursor position 1.
       int[] selectedRows = form.getTablePanel().getSelectedRows();

       int numRows = selectedRows.length;
       // Captured once before the loop; every copied row is written relative to this position.
       int parentSelectedRow = getSelectedRow();

       try {
           FormField pff;
           WrapperField cwf;
           for(int i = 0; i < numRows; i++) {
               // Moves the child cursor onto the i-th selected row, so that the child's wrapper
               // fields hold that row's values.
               form.getDbCursor().fetchAbsolute(selectedRows[i]+1);
               for(int j = 0; j < parentBoundFields.length; j++) {
                   pff = getFormField((String)parentBoundFields[j]);
                   cwf = childForm.getFormField((String)childBoundFields[j]).getWrapperField();
                   // Copies each child value into the matching parent field. The following
                   // checkRefInt call checks referential integrity on the parent's bound wrapper
                   // field right after it changes.
                   setValue(pff, cwf);
                   wrapper.checkRefInt(pff.getWrapperField());
                   System.out.print(cwf.getName() + "=" + cwf.getString() + " ");
               } // for j
               // Writes the filled values to the cursor, then wrapperToForm refreshes the
               // displayed fields.
               updateCursor(parentSelectedRow+1);
               wrapperToForm();
               // A new row is inserted only between transfers. With 3 selected rows, insertRow
               // runs for i = 0 and i = 1, so no blank row is left after the last copied one.
               if(canParseRowAndColumn() && i < numRows-1) {
                   insertRow(parentSelectedRow);
               } // end of if ()
           } // for i
        } // try
        catch(SQLException e) {
           // The catch is outside the loop, so an SQLException stops all remaining selected rows;
           // the rows already copied stay.
           e.printStackTrace();
        }
    } // end of transferDataFromLookupChild

   /**
    * Osvjezava formu predGrupaIzbGrupaLista.
    */
    protected void afterInsertPostCommit() {
        ((GridForm)frame.getForm("predGrupaIzbGrupaLista")).refetch();
    }

    /**
     * Osvjezava formu predGrupaIzbGrupaLista.
     */
    protected void afterDeletePostCommit() {
        ((GridForm)frame.getForm("predGrupaIzbGrupaLista")).refetch();
    }

    /**
     * Ako postoji forma predGrupaIzbGrupaLista, osvjezava njezin
     * "trenutni" slog.
     */
    protected void afterUpdatePostCommit() {
        // Unlike the insert and delete hooks, this one first checks that predGrupaIzbGrupaLista is
        // registered in the frame. Only then does it refresh that form's current record.
        if (frame.getForms().get("predGrupaIzbGrupaLista")!= null) {
            ((GridForm) frame.getForm("predGrupaIzbGrupaLista")).refetchSingleForm();
        }
    }


}
