/*
 * Builds the frame for one IspitZalbaForm and the lookups that open from it. init creates the form
 * and binds one list frame and eleven lookups; each lookup pairs field names on this form (Fk
 * arrays) with field names on the child (Pk arrays), plus an optional "sensitive" array.
 * customizeOpening reads the opened child through lastChild. It copies this form's current sifVU,
 * sifPred or datumRok into the child's query-by-example fields, and it sets a predefined WHERE
 * part that depends on the form's FSA state. canOpenLookup refuses the "ispit" and "rok_lista"
 * lookups in some states with a message. Every method reads ispitZalbaForm, so init must run
 * first.
 */
package isvu.app.standalone.gui.frame.ispit;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.QBEParserException;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.ispit.IspitZalbaForm;
import isvu.db.wrapper.basic.RokWrapper;
import isvu.db.wrapper.ispit.StudZaZalbuWrapper;

public class IspitZalbaFrame extends ClassicFormFrame {

  /**
   * The *_NAME values are the names that customizeOpening and canOpenLookup compare against. init
   * passes the same strings as literals to bindList and bindLookup, so renaming a lookup means
   * changing both places.
   */
  public static final String ISPITZALBA_LISTA_NAME = "ispitZalba_lista";
  public static final String ISPITZALBA_LISTA_TITLE = "Žalba na rezultat ispita";
  public static final String ISPITZALBA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.IspitZalbaListaFrame";
  public static final String ROK_NAME = "rok";
  public static final String ROK_TITLE = "Ispitni rok";
  public static final String ROK_MENU = "Ispitni rok";
  public static final String ROK_CLASS = "isvu.app.standalone.gui.frame.nasplan.RokMDFrame";
  public static final String ROK_LISTA_NAME = "rok_lista";
  public static final String ROK_LISTA_TITLE = "Lista-Ispitni rok";
  public static final String ROK_LISTA_MENU = "Lista-Ispitni rok";
  public static final String ROK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RokListaFrame";
  public static final String USERVU_LISTA_NAME = "userVU_lista";
  public static final String USERVU_LISTA_TITLE = "Lista-Visoko učilište";
  public static final String USERVU_LISTA_MENU = "Lista-Visoko učilište";
  public static final String USERVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";
  public static final String PRED_NAME = "pred";
  public static final String PRED_TITLE = "Predmet";
  public static final String PRED_MENU = "Predmet";
  public static final String PRED_CLASS = "isvu.app.standalone.gui.frame.nasprog.PredMLFrame";
  public static final String PRED_LISTA_NAME = "pred_lista";
  public static final String PRED_LISTA_TITLE = "Lista-Predmet";
  public static final String PRED_LISTA_MENU = "Lista-Predmet";
  public static final String PRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PredListaFrame";
  public static final String ISPIT_NAME = "ispit";
  public static final String ISPIT_TITLE = "Lista-Studenti koji se mogu žaliti na rezultat ispita";
  public static final String ISPIT_MENU = "Lista-Studenti koji se mogu žaliti na rezultat ispita";
  public static final String ISPIT_CLASS = "isvu.app.standalone.gui.frame.ispit.StudZaZalbuListaFrame";
  public static final String STUDVU_NAME = "studVU";
  public static final String STUDVU_TITLE = "Student na visokom učilištu";
  public static final String STUDVU_MENU = "Student na visokom učilištu";
  public static final String STUDVU_CLASS = "isvu.app.standalone.gui.frame.basic.StudVUOPFrame";
  public static final String VOSOBAUSTPUBP_NAME = "vOsobaUstPubP";
  public static final String VOSOBAUSTPUBP_TITLE = "Djelatnik";
  public static final String VOSOBAUSTPUBP_MENU = "Djelatnik";
  public static final String VOSOBAUSTPUBP_CLASS = "isvu.app.standalone.gui.frame.basic.VOsobaUstPubFrame";
  public static final String VOSOBAUSTPUBP_LISTA_NAME = "vOsobaUstPubP_lista";
  public static final String VOSOBAUSTPUBP_LISTA_TITLE = "Lista - Djelatnik";
  public static final String VOSOBAUSTPUBP_LISTA_MENU = "Lista - Djelatnik";
  public static final String VOSOBAUSTPUBP_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VOsobaUstPubListaFrame";
  /**
   * The P and U groups share titles and frame classes and differ only in their names. Those names
   * are how customizeOpening tells the two apart. The P lookups are bound through
   * F.ispitOznDjelPismeni and the U lookups through F.ispitOznDjelUsmeni.
   */
  public static final String VOSOBAUSTPUBU_NAME = "vOsobaUstPubU";
  public static final String VOSOBAUSTPUBU_TITLE = "Djelatnik";
  public static final String VOSOBAUSTPUBU_MENU = "Djelatnik";
  public static final String VOSOBAUSTPUBU_CLASS = "isvu.app.standalone.gui.frame.basic.VOsobaUstPubFrame";
  public static final String VOSOBAUSTPUBU_LISTA_NAME = "vOsobaUstPubU_lista";
  public static final String VOSOBAUSTPUBU_LISTA_TITLE = "Lista - Djelatnik";
  public static final String VOSOBAUSTPUBU_LISTA_MENU = "Lista - Djelatnik";
  public static final String VOSOBAUSTPUBU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VOsobaUstPubListaFrame";
  /**
   * Assigned only in init and never replaced. customizeOpening and canOpenLookup dereference it
   * without a null check.
   */
  protected IspitZalbaForm ispitZalbaForm;

  public IspitZalbaFrame() {
    setHelpIDString("ID_ispitZalba");
  }

  /**
   * Creates the form, registers it both as a form and as a frame component, then binds the list
   * and the lookups in the order shown.
   */
  protected void init() {
    ispitZalbaForm = new IspitZalbaForm(this);
    addForm(ispitZalbaForm);
    addFrameComponent(ispitZalbaForm);


    //binding lists
    bindList("ispitZalba_lista", "Žalba na rezultat ispita", "isvu.app.standalone.gui.frame.basic.IspitZalbaListaFrame");

    //binding lookups
    final Object[] bfFkOrgJed = new Object[]{"F.sifVU"
    };

    final Object[] bfPkOrgJed = new Object[]{"F.sifOrgJed"
    };

    // In each Fk/Pk pair the lengths match. The rok pair differs only in its third entry:
    // F.ispitOznVrstaRok on this form, F.oznVrstaRok in the Pk array.
    final Object[] bfFkRok = new Object[]{"F.sifPred",
                                          "F.datumRok",
                                          "F.ispitOznVrstaRok"
    };

    final Object[] bfPkRok = new Object[]{"F.sifPred",
                                          "F.datumRok",
                                          "F.oznVrstaRok"
    };

    // Each sensitive array is a leading prefix of its Fk array. Here it is the first two of the
    // three rok fields; for ispit and studVU it is F.JMBAG, and for the two staff groups it is the
    // staff field.
    final Object[] bfFkSensitiveRok = new Object[]{"F.sifPred",
                                                   "F.datumRok"
    };

    final Object[] bfFkPred = new Object[]{"F.sifPred"
    };

    final Object[] bfPkPred = new Object[]{"F.sifPred"
    };

    final Object[] bfFkIspit = new Object[]{"F.JMBAG",
                                            "F.sifPred",
                                            "F.datumRok"
    };

    final Object[] bfPkIspit = new Object[]{"F.JMBAG",
                                            "F.sifPred",
                                            "F.datumRok"
    };

    final Object[] bfFkSensitiveIspit = new Object[]{"F.JMBAG"
    };

    final Object[] bfFkStudVU = new Object[]{"F.JMBAG",
                                             "F.sifVU"
    };

    final Object[] bfPkStudVU = new Object[]{"F.JMBAG",
                                             "F.sifVU"
    };

    final Object[] bfFkSensitiveStudVU = new Object[]{"F.JMBAG"
    };

    // Written-exam staff key: this form's F.ispitOznDjelPismeni and F.sifVU stand against the
    // child's F.oznOsoba and F.sifUstanova. customizeOpening fills F.sifUstanova from F.sifVU to
    // match this pairing.
    final Object[] bfFkOsobaUstP = new Object[]{"F.ispitOznDjelPismeni",
                                                "F.sifVU"
    };

    final Object[] bfPkOsobaUstP = new Object[]{"F.oznOsoba",
                                                "F.sifUstanova"
    };

    final Object[] bfFkSensitiveOsobaUstP = new Object[]{"F.ispitOznDjelPismeni"
    };

    // Same shape as the written-exam pair, but through F.ispitOznDjelUsmeni.
    final Object[] bfFkOsobaUstU = new Object[]{"F.ispitOznDjelUsmeni",
                                                "F.sifVU"
    };

    final Object[] bfPkOsobaUstU = new Object[]{"F.oznOsoba",
                                                "F.sifUstanova"
    };

    final Object[] bfFkSensitiveOsobaUstU = new Object[]{"F.ispitOznDjelUsmeni"
    };

    // The two course lookups pass no sensitive array; they share bfFkPred and bfPkPred.
    bindLookup("Lookup free", "Predmet", "pred", "Predmet", "isvu.app.standalone.gui.frame.nasprog.PredMLFrame", ispitZalbaForm, bfFkPred, bfPkPred);

    bindLookup("Lookup grid", "Lista-Predmet", "pred_lista", "Lista-Predmet", "isvu.app.standalone.gui.frame.basic.PredListaFrame", ispitZalbaForm, bfFkPred, bfPkPred);

    // Only this call passes the extra "rok2Lista" argument; the list variant below uses the same
    // three arrays without it.
    bindLookup("Lookup free", "Ispitni rok", "rok", "Ispitni rok", "isvu.app.standalone.gui.frame.nasplan.RokMDFrame", ispitZalbaForm, "rok2Lista", bfFkRok, bfPkRok, bfFkSensitiveRok);

    bindLookup("Lookup grid", "Lista-Ispitni rok", "rok_lista", "Lista-Ispitni rok", "isvu.app.standalone.gui.frame.basic.RokListaFrame", ispitZalbaForm, bfFkRok, bfPkRok, bfFkSensitiveRok);

    // userVU_lista has no branch in customizeOpening, so it opens with no fields preset and no
    // predefined WHERE part.
    bindLookup("Lookup grid", "Lista-Visoko učilište", "userVU_lista", "Lista-Visoko učilište", "isvu.app.standalone.gui.frame.basic.UserVUListaFrame", ispitZalbaForm, bfFkOrgJed, bfPkOrgJed);

    bindLookup("Lookup grid", "Lista-Studenti koji se mogu žaliti na rezultat ispita", "ispit", "Lista-Studenti koji se mogu žaliti na rezultat ispita", "isvu.app.standalone.gui.frame.ispit.StudZaZalbuListaFrame", ispitZalbaForm, bfFkIspit, bfPkIspit, bfFkSensitiveIspit);

    bindLookup("Lookup free", "Student na visokom učilištu", "studVU", "Student na visokom učilištu", "isvu.app.standalone.gui.frame.basic.StudVUOPFrame", ispitZalbaForm, bfFkStudVU, bfPkStudVU, bfFkSensitiveStudVU);

    bindLookup("Lookup free", "Djelatnik", "vOsobaUstPubP", "Djelatnik", "isvu.app.standalone.gui.frame.basic.VOsobaUstPubFrame", ispitZalbaForm, bfFkOsobaUstP, bfPkOsobaUstP, bfFkSensitiveOsobaUstP);

    bindLookup("Lookup grid", "Lista - Djelatnik", "vOsobaUstPubP_lista", "Lista - Djelatnik", "isvu.app.standalone.gui.frame.basic.VOsobaUstPubListaFrame", ispitZalbaForm, bfFkOsobaUstP, bfPkOsobaUstP, bfFkSensitiveOsobaUstP);

    bindLookup("Lookup free", "Djelatnik", "vOsobaUstPubU", "Djelatnik", "isvu.app.standalone.gui.frame.basic.VOsobaUstPubFrame", ispitZalbaForm, bfFkOsobaUstU, bfPkOsobaUstU, bfFkSensitiveOsobaUstU);

    bindLookup("Lookup grid", "Lista - Djelatnik", "vOsobaUstPubU_lista", "Lista - Djelatnik", "isvu.app.standalone.gui.frame.basic.VOsobaUstPubListaFrame", ispitZalbaForm, bfFkOsobaUstU, bfPkOsobaUstU, bfFkSensitiveOsobaUstU);

  }

  /**
   * Selects a branch by lastChild's name; a name that matches no branch leaves the child
   * unchanged. The child's default form is cast to ClassicForm before any branch runs, so every
   * child reaching here must supply one. Each copy into a child field is skipped when the source
   * field is null, which leaves the child's field as it was.
   */
  protected void customizeOpening() {
    ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();
    // These wrappers are used only for getTableSelectName, which supplies the table names in the
    // subqueries below.
    RokWrapper rokWrapper = new RokWrapper();
    StudZaZalbuWrapper studZaZalbuWrapper = new StudZaZalbuWrapper();
    if (lastChild.getName().equals(PRED_LISTA_NAME) ||
        lastChild.getName().equals(PRED_NAME) ||
        lastChild.getName().equals(ROK_NAME)) {// Predmet i predmet lista prosiruje
      // The value goes in as QBE text, so it becomes a search condition in the child's query
      // rather than a stored value.
      WrapperField wf1 = ispitZalbaForm.getFormField("F.sifVU").getWrapperField();
      WrapperField wf2 = childForm.getFormField("F.sifVU").getWrapperField();
      if (!wf1.isNull()) {
        wf2.setQbeString(wf1.getValue().toString());
      }
      // Only the rok child also receives the course code; the two course children get only sifVU.
      if (lastChild.getName().equals(ROK_NAME)) { // Rok prosiruje
        WrapperField wf3 = ispitZalbaForm.getFormField("F.sifPred").getWrapperField();
        WrapperField wf4 = childForm.getFormField("F.sifPred").getWrapperField();
        if (!wf3.isNull()) {
          wf4.setQbeString(wf3.getValue().toString());
        }
      }
      // The string deliberately leaves the EXISTS parenthesis open. For example, in DATA state the
      // finished text ends "...vrstaRok.zaStudomat = 'D' AND rok.oznZakljuc = 'N' )", and in
      // QUERY_STARTED it ends "...zaStudomat = 'D')".
      String dodatniUvjet = " pred.polazeSe = 'D' AND EXISTS "+
          "   (SELECT * FROM vrstaRok, " + rokWrapper.getTableSelectName() + " rok "+
          "      WHERE vrstaRok.oznVrstaRok = rok.oznVrstaRok "+
          "         AND rok.sifPred = pred.sifPred "+
          "         AND vrstaRok.zaStudomat = 'D'";
      // In any state but QUERY_STARTED the EXISTS also needs an unclosed period (oznZakljuc = 'N'); in QUERY_STARTED
      // closed periods stay visible. Both branches must close the parenthesis opened above.
      if (ispitZalbaForm.getFsa().getState() != FSA.QUERY_STARTED) {
        dodatniUvjet += " AND rok.oznZakljuc = 'N' )";
      } else {
        dodatniUvjet += ")";
      }
      // Replaces whatever predefined WHERE part the child's QBE manager held, so only this
      // condition applies.
      childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
      if (!wf1.isNull()) {
        wf2.setQbeString(wf1.getValue().toString());
      }
    } else if (lastChild.getName().equals(ROK_LISTA_NAME)) { // Rok lista prosiruje
      // The exam-period list names its faculty field F.predSifVU, not F.sifVU, so the copy targets
      // that field.
      WrapperField wf1 = ispitZalbaForm.getFormField("F.sifVU").getWrapperField();
      WrapperField wf2 = childForm.getFormField("F.predSifVU").getWrapperField();
      if (!wf1.isNull()) {
        wf2.setQbeString(wf1.getValue().toString());
      }
      wf1 = ispitZalbaForm.getFormField("F.sifPred").getWrapperField();
      wf2 = childForm.getFormField("F.sifPred").getWrapperField();
      if (!wf1.isNull()) {
        wf2.setQbeString(wf1.getValue().toString());
      }
      // Unlike the branch above, this condition refers to vrstaRok and rok directly, with no
      // subquery. As in the branch above, QUERY_STARTED drops the oznZakljuc filter.
      if (ispitZalbaForm.getFsa().getState() == FSA.QUERY_STARTED) {
        childForm.getWrapper().getQBEManager().setPredefinedWherePart(" vrstaRok.zaStudomat = 'D'");
      } else {
        childForm.getWrapper().getQBEManager().setPredefinedWherePart(" vrstaRok.zaStudomat = 'D'" +
                                                                      "AND rok.oznZakljuc = 'N'");
      }
    } else if (lastChild.getName().equals(ISPIT_NAME)) { // Ispit lista prosiruje
      // The course code is copied through getValue().toString(). The date below instead goes
      // through getFormatted(), which puts it in the field's display format.
      WrapperField wf1 = ispitZalbaForm.getFormField("F.sifPred").getWrapperField();
      WrapperField wf2 = childForm.getFormField("F.sifPred").getWrapperField();
      if (!wf1.isNull()) {
        wf2.setQbeString(wf1.getValue().toString());
      }
      wf1 = ispitZalbaForm.getFormField("F.datumRok").getWrapperField();
      wf2 = childForm.getFormField("F.datumRok").getWrapperField();
      if (!wf1.isNull()) {
        wf2.setQbeString(wf1.getFormatted());
      }
      // Only in INSERT_STARTED are students who already have an appeal date left out.
      if (ispitZalbaForm.getFsa().getState() == FSA.INSERT_STARTED) {
        String dodatniUvjet = " studZaZalbu.datumZalba IS NULL";
        childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
      }
    } else if (lastChild.getName().equals(STUDVU_NAME)) { // Student na vu prosiruje
      // The student child receives sifVU in every state; the course and date only shape its WHERE
      // part. After the state branches, the child form is cast to FreeForm and given
      // setFetchLookupIfFull(true), so this child must supply a FreeForm.
      WrapperField wf1 = ispitZalbaForm.getFormField("F.sifVU").getWrapperField();
      WrapperField wf2 = childForm.getFormField("F.sifVU").getWrapperField();
      if (!wf1.isNull()) {
        wf2.setQbeString(wf1.getValue().toString());
      }
      WrapperField wf3 = ispitZalbaForm.getFormField("F.sifPred").getWrapperField();
      WrapperField wf4 = ispitZalbaForm.getFormField("F.datumRok").getWrapperField();
      // In INSERT_STARTED the filter is set only if at least one of course or date is set. For
      // example, with the course set and the date null, the text becomes "studVUOP.JMBAG IN
      // (SELECT ... WHERE studZaZalbu.datumZalba IS NULL AND studZaZalbu.sifPred = <quoted
      // course>)". With both null, no predefined part is set.
      if (ispitZalbaForm.getFsa().getState() == FSA.INSERT_STARTED) {
        if ( !(wf3.isNull() && wf4.isNull())) {
          String dodatniUvjet = " studVUOP.JMBAG IN (SELECT studZaZalbu.JMBAG FROM " +
              studZaZalbuWrapper.getTableSelectName() + " studZaZalbu " +
              " WHERE studZaZalbu.datumZalba IS NULL";
          if (!wf3.isNull()) {
            dodatniUvjet = dodatniUvjet + " AND studZaZalbu.sifPred = " +
                wf3.getQuotedFormatted();
          }
          if (!wf4.isNull()) {
            dodatniUvjet = dodatniUvjet + " AND studZaZalbu.datumRok = " +
                wf4.getQuotedFormatted();
          }
          // Closes the "IN (" opened above; each optional AND sits inside it.
          dodatniUvjet = dodatniUvjet + ")";
          childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
        }
      } else if (ispitZalbaForm.getFsa().getState() == FSA.QUERY_STARTED){
        // In QUERY_STARTED the subquery reads table ispitZalba; the course and date typed stand in the
        // fields' text, not in the wrapper's values, and each becomes a condition on ispitZalba as the
        // form's own query makes it.
        String dodatniUvjet = " EXISTS (SELECT * FROM ispitZalba " +
                              "           WHERE studVUOP.JMBAG = ispitZalba.JMBAG ";
        try {
          // wf3 and wf4 are this form's own wrapper fields, so this writes the typed QBE text back
          // into the form's wrapper before parsing it. Blank text adds no condition. Because both
          // steps share one try block, a parse failure on the course also skips the date.
          wf3.setQbeString(ispitZalbaForm.getFormField("F.sifPred").getQbeString());
          if (wf3.getQbeString().trim().length() > 0) {
            dodatniUvjet = dodatniUvjet + " AND " + wf3.fieldCondParse("ispitZalba.sifPred");
          }
          wf4.setQbeString(ispitZalbaForm.getFormField("F.datumRok").getQbeString());
          if (wf4.getQbeString().trim().length() > 0) {
            dodatniUvjet = dodatniUvjet + " AND " + wf4.fieldCondParse("ispitZalba.datumRok");
          }
        } catch (QBEParserException e) {
          // text that the form's own query refuses adds no condition to the lookup
        }
          // Appended even after a parse exception, so the EXISTS is always closed.
          dodatniUvjet = dodatniUvjet + ")";
          childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
      }
      ( (FreeForm) childForm).setFetchLookupIfFull(true);
    } else if (lastChild.getName().equals(VOSOBAUSTPUBP_NAME) ||
               lastChild.getName().equals(VOSOBAUSTPUBP_LISTA_NAME)) { // Djelatnik za pismeni prosiruje
      // The staff child's F.sifUstanova receives this form's F.sifVU, following the bfPkOsobaUstP
      // pairing bound in init.
      WrapperField wf1 = ispitZalbaForm.getFormField("F.sifVU").getWrapperField();
      WrapperField wf2 = childForm.getFormField("F.sifUstanova").getWrapperField();
      if (!wf1.isNull()) {
        wf2.setQbeString(wf1.getValue().toString());
      }
      // Only the free staff lookup is cast to FreeForm and given setFetchLookupIfFull(true); the
      // list variant is not cast.
      if (lastChild.getName().equals(VOSOBAUSTPUBP_NAME)) { // Djelatnik prosiruje
        ( (FreeForm) childForm).setFetchLookupIfFull(true);
      }
    } else if (lastChild.getName().equals(VOSOBAUSTPUBU_NAME) ||
               lastChild.getName().equals(VOSOBAUSTPUBU_LISTA_NAME)) { // Djelatnik za usmeno prosiruje
      // Mirrors the written-exam branch for the oral-exam staff lookups.
      WrapperField wf1 = ispitZalbaForm.getFormField("F.sifVU").getWrapperField();
      WrapperField wf2 = childForm.getFormField("F.sifUstanova").getWrapperField();
      if (!wf1.isNull()) {
        wf2.setQbeString(wf1.getValue().toString());
      }
      if (lastChild.getName().equals(VOSOBAUSTPUBU_NAME)) { // Djelatnik prosiruje
        ( (FreeForm) childForm).setFetchLookupIfFull(true);
      }
    }

  } // end customizeOpening

  @Override
  public boolean canOpenLookup(Object[] values) {
    // values[0] holds the lookup name; the students list opens only in INSERT_STARTED, and only after
    // both subject and date are set.
    if (values[0].equals("ispit")) {
      // In INSERT_STARTED the lookup is refused if either the course or the date is null, so the
      // students list only opens once both are set. That is the case in which customizeOpening
      // copies both into the child.
      if (ispitZalbaForm.getFsa().getState() == FSA.INSERT_STARTED) {
        if (ispitZalbaForm.getFormField("F.sifPred").getWrapperField().isNull() ||
            ispitZalbaForm.getFormField("F.datumRok").getWrapperField().isNull()) {
          MessageDialog.information(this,
                                    "U unosu nije moguće koristiti ovu opciju\n" +
                                    "ako nije zadana šifra predmeta i datum roka!");
          return false;
        }
      } else if (ispitZalbaForm.getFsa().getState() == FSA.QUERY_STARTED) {
        MessageDialog.information(this,
                                  "U dohvatu nije moguće koristiti ovu opciju!");
        return false;
      } else if (ispitZalbaForm.getFsa().getState() == FSA.DATA) {
        MessageDialog.information(this,
                                  "Ovu opciju je moguće koristiti samo u unosu!");
        return false;
      }
    } else if (values[0].equals("rok_lista")) {
      // In both QUERY_STARTED and INSERT_STARTED the exam period list requires a subject code; in other states no
      // check is made here.
      if (ispitZalbaForm.getFsa().getState() == FSA.QUERY_STARTED) {
        if (ispitZalbaForm.getFormField("F.sifPred").getWrapperField().isNull()) {
          MessageDialog.information(this,
                                    "U dohvatu nije moguće koristiti ovu opciju\n" +
                                    "ako nije zadana šifra predmeta!");
          return false;
        }
      } else if (ispitZalbaForm.getFsa().getState() == FSA.INSERT_STARTED) {
        if (ispitZalbaForm.getFormField("F.sifPred").getWrapperField().isNull()) {
          MessageDialog.information(this,
                                    "U unosu nije moguće koristiti ovu opciju\n" +
                                    "ako nije zadana šifra predmeta!");
          return false;
        }
      }
    }
    // Lookups that pass the checks above, and every other lookup name, are still decided by the
    // superclass, which may refuse them too.
    return super.canOpenLookup(values);
  }

}
