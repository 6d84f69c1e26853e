/*
 * Sets up a master-detail window: the header form edits one unlocking record of an exam period,
 * and the list below shows the exam records tied to it through F.sifPred, F.datumRok and
 * F.rbrOtkljucRok. init builds, lays out and binds both forms, then binds each lookup to one of
 * them. Before a lookup opens, canOpenLookup may refuse the rok list with a message.
 * customizeOpening copies key values into the lookup's query fields and sets a predefined WHERE
 * part chosen by the lookup's name and the header's FSA state. preview hands the whole frame to
 * IsvuMDFrameReportPreview.
 */
package isvu.app.standalone.gui.frame.ispit;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.ispit.OtkljucRokForm;
import isvu.app.standalone.gui.form.ispit.OtkljucRokIspitListaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.RokWrapper;
import isvu.db.wrapper.ispit.OtkljucRokWrapper;

/**
 * Otključavanje ispitnog roka: zaglavlje otključavanja i lista zapisa o ispitima
 * izmijenjenim nakon otključavanja ispitnog roka.
 */

public class OtkljucRokMDFrame extends ClassicFormFrame {
    /** Konstante */
    public static final String OTKLJUCROK_LISTA_NAME = "otkljucRok_lista";
    public static final String OTKLJUCROK_LISTA_TITLE = "Lista-Otključavanje roka";
    public static final String OTKLJUCROK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OtkljucRokListaFrame";

    /** Konstante za lookup formulare */
    public static final String USERVU_LISTA_NAME = "userVU_lista";
    public static final String USERVU_LISTA_TITLE = "Lista-Visoko učilište";
    public static final String USERVU_LISTA_MENU = "Lista-Visoko učilište";
    public static final String USERVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";

    /**
     * Each lookup is described by a NAME, TITLE, MENU and CLASS passed to bindLookup; the NAME is
     * also what customizeOpening compares with lastChild.getName() and canOpenLookup with
     * values[0], so changing a NAME changes which filter or check that lookup receives.
     */
    public static final String PRED_NAME = "pred";
    public static final String PRED_TITLE = "Predmet";
    public static final String PRED_MENU = "Predmet";
    public static final String PRED_CLASS = "isvu.app.standalone.gui.frame.nasprog.PredMLFrame";
    public static final String PRED_LISTA_NAME = "pred_lista";
    public static final String PRED_LISTA_TITLE = "Lista-Predmet";
    public static final String PRED_LISTA_MENU = "Lista-Predmet";
    public static final String PRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PredListaFrame";

    public static final String ROK_NAME = "rok";
    public static final String ROK_TITLE = "Rok";
    public static final String ROK_MENU = "Rok";
    public static final String ROK_CLASS = "isvu.app.standalone.gui.frame.nasplan.RokMDFrame";
    public static final String ROK_LISTA_NAME = "rok_lista";
    public static final String ROK_LISTA_TITLE = "Lista-Rok";
    public static final String ROK_LISTA_MENU = "Lista-Rok";
    public static final String ROK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RokListaFrame";

    public static final String VRSTAROK_NAME = "vrstaRok";
    public static final String VRSTAROK_TITLE = "Vrsta roka";
    public static final String VRSTAROK_MENU =  "Vrsta roka";
    public static final String VRSTAROK_CLASS = "isvu.app.standalone.gui.frame.basic.VrstaRokFrame";
    public static final String VRSTAROK_LISTA_NAME = "vrstaRok_lista";
    public static final String VRSTAROK_LISTA_TITLE = "Lista-Vrsta roka";
    public static final String VRSTAROK_LISTA_MENU = "Lista-Vrsta roka";
    public static final String VRSTAROK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrstaRokListaFrame";

    public static final String STUDVU_NAME = "studVU";
    public static final String STUDVU_TITLE = "Student na visokom učilištu";
    public static final String STUDVU_MENU = "Student na visokom učilištu";
    public static final String STUDVU_CLASS = "isvu.app.standalone.gui.frame.basic.StudVUOPFrame";

    public static final String DJELPISMENI_NAME = "djelPismeni";
    public static final String DJELPISMENI_TITLE = "Djelatnik koji ispravlja pismeni";
    public static final String DJELPISMENI_MENU = "Djelatnik koji ispravlja pismeni";
    public static final String DJELPISMENI_CLASS = "isvu.app.standalone.gui.frame.basic.VOsobaUstPubFrame";
    public static final String DJELPISMENI_LISTA_NAME = "djelPismeni-lista";
    public static final String DJELPISMENI_LISTA_TITLE = "Lista-Djelatnik koji ocjenjuje pismeni";
    public static final String DJELPISMENI_LISTA_MENU = "Lista-Djelatnik koji ocjenjuje pismeni";
    public static final String DJELPISMENI_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VOsobaUstPubListaFrame";

    public static final String DJELUSMENI_NAME = "djelUsmeni";
    public static final String DJELUSMENI_TITLE = "Djelatnik koji ocjenjuje usmeni";
    public static final String DJELUSMENI_MENU = "Djelatnik koji ocjenjuje usmeni";
    /**
     * Same class as DJELPISMENI_CLASS; only the NAME constants tell the two lookups apart, and
     * customizeOpening gives the usmeni ones an extra rbrNositelj IS NOT NULL condition that the
     * pismeni ones lack.
     */
    public static final String DJELUSMENI_CLASS = "isvu.app.standalone.gui.frame.basic.VOsobaUstPubFrame";
    public static final String DJELUSMENI_LISTA_NAME = "djelUsmeni-lista";
    public static final String DJELUSMENI_LISTA_TITLE = "Lista-Djelatnik koji ocjenjuje usmeni";
    public static final String DJELUSMENI_LISTA_MENU = "Lista-Djelatnik koji ocjenjuje usmeni";
    public static final String DJELUSMENI_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VOsobaUstPubListaFrame";

    public static final String OCJENA_NAME = "ocjena";
    public static final String OCJENA_TITLE = "Ocjena";
    public static final String OCJENA_MENU = "Ocjena";
    public static final String OCJENA_CLASS = "isvu.app.standalone.gui.frame.nasplan.OcjenaMLFrame";
    public static final String OCJENA_LISTA_NAME = "ocjena-lista";
    public static final String OCJENA_LISTA_TITLE = "Lista-Ocjena";
    public static final String OCJENA_LISTA_MENU = "Lista-Ocjena";
    public static final String OCJENA_LISTA_CLASS = "isvu.app.standalone.gui.frame.nasplan.OcjenaMLListaFrame";

            /** Definicije formulara */
    protected OtkljucRokForm otkljucRokForm;
    /**
     * Both forms stay null until init assigns them, and customizeOpening and canOpenLookup
     * dereference them directly.
     */
    protected OtkljucRokIspitListaForm otkljucRokIspitListaForm;

    public OtkljucRokMDFrame() {
        // Only the help topic is set here; the forms and every binding are created in init.
        this.setHelpIDString("ID_otkljucRok");
    }

    /**
     * Steps run in this order: create both forms, add them, connect the list to the header for
     * multi-form query, lay them out, bind them as master and detail, register the list frame,
     * then bind each lookup to either the header or the list form.
     */
    protected void init() {
        /// 1. kreiranje instanci formulara
        otkljucRokForm = new OtkljucRokForm(this) {
            @Override
            protected boolean isActionPermittedRoot(String action) {
                // Preview is allowed only while the header form is enabled and its state machine
                // is in DATA; every other action keeps the inherited rule.
                if(action.equals("Preview")) {
                    return !formFsa.isDisabled() && fsa.getState() == FSA.DATA;
                } else {
                    return super.isActionPermittedRoot(action);
                }
            }
        };

        // Only when Globals.isPDS: insert, update and delete on the header's table are all given
        // the same name uOtkljucRokZaPDS. The cast requires the header form's wrapper to be an
        // OtkljucRokWrapper.
        if(Globals.isPDS)
        {
         ((OtkljucRokWrapper) otkljucRokForm.getWrapper()).getTable().setInsertName("uOtkljucRokZaPDS");
         ((OtkljucRokWrapper) otkljucRokForm.getWrapper()).getTable().setUpdateName("uOtkljucRokZaPDS");
         ((OtkljucRokWrapper) otkljucRokForm.getWrapper()).getTable().setDeleteName("uOtkljucRokZaPDS");
        }

        otkljucRokIspitListaForm = new OtkljucRokIspitListaForm(this, "Zapisi o ispitima izmijenjenim nakon otključavanja ispitnog roka");


        /// 3. adding forms
        addForm(otkljucRokForm);
        addForm(otkljucRokIspitListaForm);

        // The list takes part in multi-form query; the next two calls connect the header to it
        // through the path /otkljucRokIspit/otkljucRok and make the list's wrapper retain that
        // multi-form QBE condition.
        otkljucRokIspitListaForm.setMultiFormQueryEnabled(true);

        otkljucRokForm.addMultiformQbeConnection(otkljucRokIspitListaForm, "/otkljucRokIspit/otkljucRok");

        otkljucRokIspitListaForm.getWrapper().setRetainMFQbeCond(true);

        /// 4. postavke GUI-ja
        SplitFrameContainer spl;

        // The header goes into the top pane and the list into the bottom pane; only the container
        // is added to the frame as a component.
        spl = new SplitFrameContainer();

        spl.addTopFrameComponent(otkljucRokForm);
        spl.addBottomFrameComponent(otkljucRokIspitListaForm);

        addFrameComponent(spl);

        /// 5. spajanje s master formom
        Object[] bfMasterDetail = new Object[] {
               "F.sifPred",
               "F.datumRok",
               "F.rbrOtkljucRok"
        };
        // The same array is passed as both the master and the detail field list, so each of the
        // three fields must carry the same name on the header and on the list.
        bindMDForms(otkljucRokForm, otkljucRokIspitListaForm, bfMasterDetail, bfMasterDetail);

        bindList(
                OTKLJUCROK_LISTA_NAME,
                OTKLJUCROK_LISTA_TITLE,
                OTKLJUCROK_LISTA_CLASS
        );


        /// 7. Lookupovi
        Object[] bfFkOrgJed = new Object[] {
                "F.sifVU"
        };
        // Each Fk array below is passed to bindLookup together with a Pk array of the same length;
        // for the visoko učilište lookup the header's F.sifVU is listed against F.sifOrgJed.
        Object[] bfPkOrgJed = new Object[] {
                "F.sifOrgJed"
        };

        Object[] bfFkRok = new Object[] {
                "F.sifPred",
                "F.datumRok",
                "F.oznVrstaRok"
        };
        Object[] bfPkRok = new Object[] {
                "F.sifPred",
                "F.datumRok",
                "F.oznVrstaRok"
        };

        // Holds only F.datumRok and is passed as an extra argument to the rok list lookup alone.
        Object[] bfFkSensitiveRok = new Object[] {
                "F.datumRok"
        };

        Object[] bfFkPred = new Object[] {
                "F.sifPred"
        };
        Object[] bfPkPred = new Object[] {
                "F.sifPred"
        };

        // A student is matched on two fields, JMBAG and sifVU, with identical names on both sides.
        Object[] bfFkStudVU = new Object[] {
                "F.JMBAG",
                "F.sifVU"
        };
        Object[] bfPkStudVU = new Object[] {
                "F.JMBAG",
                "F.sifVU"
        };


        Object[] bfFkVrstaRok = new Object[] {
                "F.oznVrstaRok"
        };
        Object[] bfPkVrstaRok = new Object[] {
                "F.oznVrstaRok"
        };

        // The pismeni person fields come in an S and an N variant; each pairs its own field with
        // F.sifVU and is matched against the same Pk array of oznOsoba and sifUstanova.
        Object[] bfFkDjelPismeniS = new Object[] {
                "F.oznDjelPismeniS",
                "F.sifVU"
        };

        Object[] bfFkDjelPismeniN = new Object[] {
                "F.oznDjelPismeniN",
                "F.sifVU"
        };

        Object[] bfPkDjelPismeni = new Object[] {
                "F.oznOsoba",
                "F.sifUstanova"
        };
        // The usmeni arrays follow the same S and N pattern, with a Pk array identical in content
        // to the pismeni one.
        Object[] bfFkDjelUsmeniS = new Object[] {
                "F.oznDjelUsmeniS",
                "F.sifVU"
        };

        Object[] bfFkDjelUsmeniN = new Object[] {
                "F.oznDjelUsmeniN",
                "F.sifVU"
        };

        Object[] bfPkDjelUsmeni = new Object[] {
                "F.oznOsoba",
                "F.sifUstanova"
        };


        Object[] bfFkOcjenaPS = new Object[] {
                "F.sifOcjenaPS"
        };
        Object[] bfFkOcjenaPN = new Object[] {
                "F.sifOcjenaPN"
        };
        Object[] bfFkOcjenaUS = new Object[] {
                "F.sifOcjenaUS"
        };

        Object[] bfFkOcjenaUN = new Object[] {
                "F.sifOcjenaUN"
        };


        Object[] bfPkOcjena = new Object[] {
                "F.sifOcjena"
        };

        // The visoko učilište list is bound to the header form as a grid lookup.
        bindLookup(
              "Lookup grid",
              USERVU_LISTA_TITLE,
              USERVU_LISTA_NAME,
              USERVU_LISTA_MENU,
              USERVU_LISTA_CLASS,
              otkljucRokForm ,
              bfFkOrgJed,
              bfPkOrgJed
        );

        // Predmet can be picked from a free form or a grid, both with the same F.sifPred pair;
        // customizeOpening filters both, and the rok form, to predmeti with polazeSe = 'D' that
        // have a rok passing chkMozeEvidRok.
        bindLookup(
              "Lookup free",
              PRED_TITLE,
              PRED_NAME,
              PRED_MENU,
              PRED_CLASS,
              otkljucRokForm ,
              bfFkPred,
              bfPkPred
        );

        bindLookup(
             "Lookup grid",
             PRED_LISTA_TITLE,
             PRED_LISTA_NAME,
             PRED_LISTA_MENU,
             PRED_LISTA_CLASS,
             otkljucRokForm ,
             bfFkPred,
             bfPkPred
        );

        // Unlike the other calls, this one carries an extra string argument, rok2Lista, between
        // the form and the field arrays.
        bindLookup(
              "Lookup free",
              ROK_TITLE,
              ROK_NAME,
              ROK_MENU,
              ROK_CLASS,
              otkljucRokForm ,
              "rok2Lista",
              bfFkRok,
              bfPkRok
        );

        // The rok list lookup also receives bfFkSensitiveRok; canOpenLookup may refuse to open it
        // depending on the header's state.
        bindLookup(
                "Lookup grid",
                ROK_LISTA_TITLE,
                ROK_LISTA_NAME,
                ROK_LISTA_MENU,
                ROK_LISTA_CLASS,
                otkljucRokForm ,
                bfFkRok,
                bfPkRok,
                bfFkSensitiveRok
        );

        // Neither vrsta roka lookup gets a filter in customizeOpening, since their NAMEs match
        // none of its branches.
        bindLookup(
             "Lookup free",
             VRSTAROK_TITLE,
             VRSTAROK_NAME,
             VRSTAROK_MENU,
             VRSTAROK_CLASS,
             otkljucRokForm ,
             bfFkVrstaRok,
             bfPkVrstaRok
       );

       bindLookup(
             "Lookup grid",
             VRSTAROK_LISTA_TITLE,
             VRSTAROK_LISTA_NAME,
             VRSTAROK_LISTA_MENU,
             VRSTAROK_LISTA_CLASS,
             otkljucRokForm ,
             bfFkVrstaRok,
             bfPkVrstaRok
       );


     // The student lookup is bound to the list form, not the header, and its filter in
     // customizeOpening reads the list's F.sifPred.
     bindLookup(
           "Lookup free",
           STUDVU_TITLE,
           STUDVU_NAME,
           STUDVU_MENU,
           STUDVU_CLASS,
           otkljucRokIspitListaForm,
           bfFkStudVU,
           bfPkStudVU
     );


     // Each person lookup is bound four times to the list form: free and grid, for the S and for
     // the N field; S and N reuse the same NAME, so customizeOpening applies the same filter to
     // both.
     bindLookup(
           "Lookup free",
           DJELPISMENI_TITLE,
           DJELPISMENI_NAME,
           DJELPISMENI_MENU,
           DJELPISMENI_CLASS,
           otkljucRokIspitListaForm ,
           bfFkDjelPismeniS,
           bfPkDjelPismeni
     );

    bindLookup(
          "Lookup grid",
          DJELPISMENI_LISTA_TITLE,
          DJELPISMENI_LISTA_NAME,
          DJELPISMENI_LISTA_MENU,
          DJELPISMENI_LISTA_CLASS,
          otkljucRokIspitListaForm ,
          bfFkDjelPismeniS,
          bfPkDjelPismeni
    );

    bindLookup(
             "Lookup free",
             DJELPISMENI_TITLE,
             DJELPISMENI_NAME,
             DJELPISMENI_MENU,
             DJELPISMENI_CLASS,
             otkljucRokIspitListaForm ,
             bfFkDjelPismeniN,
             bfPkDjelPismeni
      );

     bindLookup(
               "Lookup grid",
               DJELPISMENI_LISTA_TITLE,
               DJELPISMENI_LISTA_NAME,
               DJELPISMENI_LISTA_MENU,
               DJELPISMENI_LISTA_CLASS,
               otkljucRokIspitListaForm ,
               bfFkDjelPismeniN,
               bfPkDjelPismeni
     );



     // The usmeni lookups repeat that four-way pattern with the usmeni field arrays.
     bindLookup(
          "Lookup free",
          DJELUSMENI_TITLE,
          DJELUSMENI_NAME,
          DJELUSMENI_MENU,
          DJELUSMENI_CLASS,
          otkljucRokIspitListaForm ,
          bfFkDjelUsmeniS,
          bfPkDjelUsmeni
     );

     bindLookup(
             "Lookup grid",
             DJELUSMENI_LISTA_TITLE,
             DJELUSMENI_LISTA_NAME,
             DJELUSMENI_LISTA_MENU,
             DJELUSMENI_LISTA_CLASS,
             otkljucRokIspitListaForm ,
             bfFkDjelUsmeniS,
             bfPkDjelUsmeni
     );

    bindLookup(
            "Lookup free",
            DJELUSMENI_TITLE,
            DJELUSMENI_NAME,
            DJELUSMENI_MENU,
            DJELUSMENI_CLASS,
            otkljucRokIspitListaForm ,
            bfFkDjelUsmeniN,
            bfPkDjelUsmeni
     );

     bindLookup(
            "Lookup grid",
            DJELUSMENI_LISTA_TITLE,
            DJELUSMENI_LISTA_NAME,
            DJELUSMENI_LISTA_MENU,
            DJELUSMENI_LISTA_CLASS,
            otkljucRokIspitListaForm ,
            bfFkDjelUsmeniN,
            bfPkDjelUsmeni
     );

  }

    /**
     * Works on lastChild and its default form, chosen by lastChild's name: query fields are
     * pre-filled from the header or list, and a predefined WHERE part is set. A name matching no
     * branch leaves the child untouched.
     */
    protected void customizeOpening() {

        // A fresh RokWrapper whose table's insert name is spliced into the subquery below.
        RokWrapper rokWrapper = new RokWrapper();
        ClassicForm childForm = (ClassicForm)lastChild.getDefaultForm();


        /// predmet koji se polaže i ima rok koji se smije evidentirati

       if (lastChild.getName().equals(PRED_LISTA_NAME) || lastChild.getName().equals(PRED_NAME) || lastChild.getName().equals(ROK_NAME)) {
            // The header's sifVU is copied into the child's query field only when it is set, so an
            // empty header leaves that field of the child's query empty.
            WrapperField parentSifVU = otkljucRokForm.getFormField("F.sifVU").getWrapperField();
            WrapperField childSifVU = childForm.getFormField("F.sifVU").getWrapperField();

            if(!parentSifVU.isNull()) {
                childSifVU.setQbeString(parentSifVU.getValue().toString());
            }

           // Only the rok form also inherits the header's sifPred; both predmet lookups get just
           // sifVU.
           if (lastChild.getName().equals(ROK_NAME)) {
               WrapperField parentSifPred = otkljucRokForm.getFormField("F.sifPred").getWrapperField();
               WrapperField childSifPred = childForm.getFormField("F.sifPred").getWrapperField();

               if(!parentSifPred.isNull()) {
                   childSifPred.setQbeString(parentSifPred.getValue().toString());
               }
           }

               if(otkljucRokForm.getFsa().getState() == FSA.INSERT_STARTED) {
                  rokWrapper.getTable().getInsertName();

               }
               else {
                  rokWrapper.getTable().getSelectName();

               }

              // upit uvijek koristi ime tablice za unos
              String uvjet =
                          " pred.polazeSe = 'D'" +
                          " AND EXISTS " +
                          " (SELECT *" +
                            " FROM " + rokWrapper.getTable().getInsertName() +
                             " rok" +
                          "     WHERE rok.sifPred = pred.sifPred" +
                          "        AND chkMozeEvidRok (rok.oznvrstaRok) = 1";
                         // The closing parenthesis is added only for DATA, QUERY_STARTED and INSERT_STARTED; in any
                         // other state the EXISTS clause stays unclosed.
                         if ((otkljucRokForm.getFsa().getState() == FSA.QUERY_STARTED) || (otkljucRokForm.getFsa().getState() == FSA.DATA)) {
                            uvjet = uvjet + ")";
                         }
                         else if(otkljucRokForm.getFsa().getState() == FSA.INSERT_STARTED)
                              {
                                 // In INSERT_STARTED, which canOpenLookup treats as entry, only rokovi
                                 // with oznZakljuc = 'D' count.
                                 uvjet = uvjet + " AND rok.oznZakljuc ='D')";
                              }


                    // Example: in DATA or QUERY_STARTED the part reads pred.polazeSe = 'D' AND
                    // EXISTS (SELECT * FROM <insert name> rok WHERE rok.sifPred = pred.sifPred AND
                    // chkMozeEvidRok (rok.oznvrstaRok) = 1); in INSERT_STARTED AND rok.oznZakljuc
                    // ='D' is added inside the parentheses.
                    childForm.getWrapper().getQBEManager().setPredefinedWherePart(uvjet);


       }
        else if (lastChild.getName().equals(ROK_LISTA_NAME)) {
                    // For the rok list the header's sifVU goes into the child's F.predSifVU field,
                    // not F.sifVU, and sifPred into F.sifPred; each only when set on the header.
                    WrapperField parentSifVU = otkljucRokForm.getFormField("F.sifVU").getWrapperField();
                    WrapperField childPredSifVU = childForm.getFormField("F.predSifVU").getWrapperField();
                    if(!parentSifVU.isNull()) {
                        childPredSifVU.setQbeString(parentSifVU.getValue().toString());
                    }

                    WrapperField parentSifPred = otkljucRokForm.getFormField("F.sifPred").getWrapperField();
                    WrapperField childSifPred = childForm.getFormField("F.sifPred").getWrapperField();

                    if(!parentSifPred.isNull()) {
                        childSifPred.setQbeString(parentSifPred.getValue().toString());
                           }

           String uvjet =
                       " pred.polazeSe = 'D'" +
                       " AND chkMozeEvidRok (rok.oznvrstaRok) = 1 ";
                       // Every state except QUERY_STARTED restricts the list to rokovi with oznZakljuc = 'D'.
                       if(otkljucRokForm.getFsa().getState() != FSA.QUERY_STARTED)
                            {
                             uvjet = uvjet + " AND rok.oznZakljuc = 'D'";
                            }

                            // Example: in DATA the part reads pred.polazeSe = 'D' AND
                            // chkMozeEvidRok (rok.oznvrstaRok) = 1  AND rok.oznZakljuc = 'D'; in
                            // QUERY_STARTED it ends after the chkMozeEvidRok test.
                            childForm.getWrapper().getQBEManager().setPredefinedWherePart(uvjet);
                 }

        else if (lastChild.getName().equals(STUDVU_NAME)) {
                      // Students are limited to those having a row in otkljucRokIspit with the
                      // same JMBAG and sifVU.
                      String uvjet =
                                     " EXISTS " +
                                     " (SELECT *" +
                                     " FROM otkljucRokIspit " +
                                     " WHERE otkljucRokIspit.JMBAG = studVUOP.JMBAG " +
                                     " AND otkljucRokIspit.sifVU = studVUOP.sifVU ";
                                     WrapperField listaSifPred = otkljucRokIspitListaForm.getFormField("F.sifPred").getWrapperField();
                                     // The predmet comes from the list form's F.sifPred, not the
                                     // header's; if set, the subquery also demands that sifPred as
                                     // a quoted literal from getQuotedFormatted, otherwise the
                                     // parenthesis is simply closed.
                                     if(!listaSifPred.isNull()) {
                                               uvjet = uvjet + " AND otkljucRokIspit.sifPred = " + listaSifPred.getQuotedFormatted() + ")";
                                           }
                                           else {
                                                uvjet = uvjet + " )";
                                            }


         childForm.getWrapper().getQBEManager().setPredefinedWherePart(uvjet);

         }

    else if (lastChild.getName().equals(DJELUSMENI_NAME) || lastChild.getName().equals(DJELUSMENI_LISTA_NAME)) {
              // Usmeni persons: with a predmet on the list, only izvodjac rows for that predmet
              // with rbrNositelj set count; without one, any izvodjac of a predmet whose sifVU
              // equals Globals.temUstanova.sifOrgJed, again with rbrNositelj set.
              WrapperField listaSifPred = otkljucRokIspitListaForm.getFormField("F.sifPred").getWrapperField();
              if(!listaSifPred.isNull()) {
                                 childForm.getWrapper().getQBEManager().setPredefinedWherePart(" vOsobaUstPub.oznOsoba IN (SELECT oznOsoba FROM izvodjac "
                                   + " WHERE sifPred = " +  listaSifPred.getQuotedFormatted() + " AND rbrNositelj IS NOT NULL)");
                    }

                    else { // prema tekućoj ustanovi

                           childForm.getWrapper().getQBEManager().setPredefinedWherePart(" vOsobaUstPub.oznOsoba IN (SELECT izvodjac.oznOsoba FROM izvodjac, pred "
                           + " WHERE izvodjac.sifPred = pred.sifPred AND pred.sifVU = " +  Globals.temUstanova.sifOrgJed.getQuotedFormatted() + " AND izvodjac.rbrNositelj IS NOT NULL)");
                       }



                  }
    else if (lastChild.getName().equals(DJELPISMENI_NAME) || lastChild.getName().equals(DJELPISMENI_LISTA_NAME)) {
                  // Pismeni persons use the same two cases as usmeni but without the rbrNositelj
                  // condition, so any izvodjac row of the predmet qualifies.
                  WrapperField listaSifPred = otkljucRokIspitListaForm.getFormField("F.sifPred").getWrapperField();
                   if(!listaSifPred.isNull()) {
                         childForm.getWrapper().getQBEManager().setPredefinedWherePart(" vOsobaUstPub.oznOsoba IN (SELECT oznOsoba FROM izvodjac "
                          + " WHERE sifPred = " +  listaSifPred.getQuotedFormatted() + " )");
                        }
                        else { // prema tekućoj ustanovi
                     childForm.getWrapper().getQBEManager().setPredefinedWherePart(" vOsobaUstPub.oznOsoba IN (SELECT izvodjac.oznOsoba FROM izvodjac, pred "
                         + " WHERE izvodjac.sifPred = pred.sifPred AND pred.sifVU = " +  Globals.temUstanova.sifOrgJed.getQuotedFormatted() + " )");
                    }
                  }

    }







    @Override
    public boolean canOpenLookup(Object[] values) {

        // Only the rok list lookup is checked here, identified by values[0]; QUERY_STARTED is
        // tested first, so the predmet check applies only in INSERT_STARTED.
        if(values[0].equals(ROK_LISTA_NAME))
        {
         // QUERY_STARTED is treated as retrieval, where the rok list lookup is refused with a message.
         if(otkljucRokForm.getFsa().getState() == FSA.QUERY_STARTED) {
             MessageDialog.information(this, "U dohvatu nije moguće koristiti ovu opciju!");

             return false;
          }
          else
          if(otkljucRokForm.getFsa().getState() == FSA.INSERT_STARTED &&
             otkljucRokForm.getFormField("F.sifPred").getWrapperField().isNull()) {
             // In INSERT_STARTED the rok list needs a predmet on the header; with F.sifPred empty
             // the lookup is refused after a message.
             MessageDialog.information(this, "U unosu nije moguće koristiti ovu opciju\nako nije zadan predmet!");
             return false;
          }
        }

        // Any other lookup, and the rok list in any other state, is left to the inherited rule.
        return super.canOpenLookup(values);
    }

  public void preview() {
      // The whole frame, not a single form, is handed to the master-detail report preview.
      IsvuMDFrameReportPreview.preview(this);
  }

}
