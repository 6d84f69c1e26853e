/*
 * A workspace for committee exams held after an appeal. It stacks five forms with nested split
 * panes: the exam group at the top, then its subjects, the committee terms, the committee members
 * and the students of a term. Two kinds of links tie the forms together. Multi-form
 * query-by-example paths let a query on a master restrict its details, and master-detail bindings
 * make each detail follow the master's current row. Lookups into period, subject and student lists
 * fill rows of the subject and student lists. customizeOpening narrows each lookup by the current
 * group before it opens, and canOpenLookup stores the group code for the student lists and refuses
 * them while the student list is in query mode.
 */
package isvu.app.standalone.gui.frame.ispit;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.ispit.DjelIspitPovListaForm;
import isvu.app.standalone.gui.form.ispit.IspitGrupaIspitZalbaForm;
import isvu.app.standalone.gui.form.ispit.PredIspitGrupaIspitZalbaListaForm;
import isvu.app.standalone.gui.form.ispit.StudIspitPovTempListaForm;
import isvu.app.standalone.gui.form.ispit.TerminIspitPovListaForm;

/**
 * OPIS: Prostor za rad vezan uz ispite pred povjerenstvom zbog žalbe. U frame-u su ispitne grupe
 * vrste 'Ž' s predmetima, terminima ispita pred povjerenstvom, članovima povjerenstva i studentima
 * u terminu; termini, članovi i studenti su forme ispita pred povjerenstvom za tu vrstu ispita.<br>
 */
public class IspitRaspZalbaMDFrame extends ClassicFormFrame {
  public static final String ROK_LISTA_NAME = "rok_lista";
  public static final String ROK_LISTA_TITLE = "Lista-Rok";
  public static final String ROK_LISTA_MENU = "Lista-Rok";
  public static final String ROK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RokListaFrame";
  public static final String PRED_LISTA_NAME = "pred_lista";
  public static final String PRED_LISTA_TITLE = "Lista-Predmet";
  public static final String PRED_LISTA_MENU = "Lista-Predmet";
  public static final String PRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PredListaFrame";
  public static final String STUDZAISPITZALBA_NAME = "studZaIspitZalba";
  public static final String STUDZAISPITZALBA_TITLE = "Lista-Studenti za ispit pred povjerenstvom (zbog žalbe)";
  public static final String STUDZAISPITZALBA_MENU = "Lista-Studenti za ispit pred povjerenstvom (zbog žalbe)";
  public static final String STUDZAISPITZALBA_CLASS = "isvu.app.standalone.gui.frame.ispit.StudZaIspitZalbaListaFrame";
  public static final String STUDZAISPITZALBAIZV_NAME = "studZaIspitZalbaIzv";
  public static final String STUDZAISPITZALBAIZV_TITLE = "Lista-Studenti za ispit pred povjerenstvom zbog žalbe (s izvođačima)";
  public static final String STUDZAISPITZALBAIZV_MENU = "Lista-Studenti za ispit pred povjerenstvom zbog žalbe (s izvođačima)";
  public static final String STUDZAISPITZALBAIZV_CLASS = "isvu.app.standalone.gui.frame.ispit.StudZaIspitZalbaIzvListaFrame";

  //form-ovi
  protected IspitGrupaIspitZalbaForm ispitGrupaIspitZalba;
  protected PredIspitGrupaIspitZalbaListaForm predIspitGrupaIspitZalbaLista;
  protected TerminIspitPovListaForm terminIspitPovLista;
  protected DjelIspitPovListaForm djelIspitPovLista;
  protected StudIspitPovTempListaForm studIspitPovTempLista;

  /**
   * constructor
   */
  public IspitRaspZalbaMDFrame() {
    setHelpIDString("ID_ispitRaspZalba");
  }

  /**
   * init
   */
  protected void init() {
    // The three committee forms below all receive the kind code "Ž", so the terms, members and
    // students they handle belong to that kind of exam.
    ispitGrupaIspitZalba = new IspitGrupaIspitZalbaForm(this);
    predIspitGrupaIspitZalbaLista = new PredIspitGrupaIspitZalbaListaForm(this, "Predmeti u ispitnoj grupi");
    terminIspitPovLista = new TerminIspitPovListaForm(this, "Ž", "Termini ispita pred povjerenstvom");
    djelIspitPovLista = new DjelIspitPovListaForm(this, "Ž", "Članovi ispitnog povjerenstva");
    studIspitPovTempLista = new StudIspitPovTempListaForm(this, "Ž", "Studenti u terminu ispita pred povjerenstvom");
    //root komponente
    addForm(ispitGrupaIspitZalba);
    addForm(predIspitGrupaIspitZalbaLista);
    addForm(terminIspitPovLista);
    addForm(djelIspitPovLista);
    addForm(studIspitPovTempLista);
    // Each split puts the previous stack on top and one more form at the bottom, so sp4 shows,
    // from top to bottom: group, subjects, terms, members and students.
    SplitFrameContainer sp1 = new SplitFrameContainer();
    sp1.addTopFrameComponent(ispitGrupaIspitZalba);
    sp1.addBottomFrameComponent(predIspitGrupaIspitZalbaLista);
    SplitFrameContainer sp2 = new SplitFrameContainer();
    sp2.addTopFrameComponent(sp1);
    sp2.addBottomFrameComponent(terminIspitPovLista);
    SplitFrameContainer sp3 = new SplitFrameContainer();
    sp3.addTopFrameComponent(sp2);
    sp3.addBottomFrameComponent(djelIspitPovLista);
    SplitFrameContainer sp4 = new SplitFrameContainer();
    sp4.addTopFrameComponent(sp3);
    sp4.addBottomFrameComponent(studIspitPovTempLista);
    addFrameComponent(sp4);

    //veza master-detail
    predIspitGrupaIspitZalbaLista.setMultiFormQueryEnabled(true);
    // Each detail is switched to multi-form querying and attached to its master with a path that
    // names the detail table and the table it hangs from; subjects and terms hang from the exam
    // group.
    ispitGrupaIspitZalba.addMultiformQbeConnection(predIspitGrupaIspitZalbaLista, "/predIspitGrupa/ispitGrupa");
    terminIspitPovLista.setMultiFormQueryEnabled(true);
    ispitGrupaIspitZalba.addMultiformQbeConnection(terminIspitPovLista, "/terminIspitPov/ispitGrupa");
    // Members and students hang from the term list rather than from the group, so a query
    // restricts them by committee term.
    djelIspitPovLista.setMultiFormQueryEnabled(true);
    terminIspitPovLista.addMultiformQbeConnection(djelIspitPovLista, "/djelIspitPov/terminIspitPov");
    studIspitPovTempLista.setMultiFormQueryEnabled(true);
    terminIspitPovLista.addMultiformQbeConnection(studIspitPovTempLista, "/studIspitPovTemp/terminIspitPov");

    //povezivanje master-detail formi
    Object[] bf1 = new Object[] { "F.sifIspitGrupa", "F.datumRok" };
    // Subjects follow the group on group code and period date together, while terms follow on
    // group code alone.
    bindMDForms(ispitGrupaIspitZalba, predIspitGrupaIspitZalbaLista, bf1, bf1);
    Object[] bf2 = new Object[] { "F.sifIspitGrupa" };
    bindMDForms(ispitGrupaIspitZalba, terminIspitPovLista, bf2, bf2);
    // One array serves as both master and detail key for the two lists under the term list, since
    // both carry F.sifTerminIspitPov.
    Object[] bf3 = new Object[] { "F.sifTerminIspitPov" };
    bindMDForms(terminIspitPovLista, djelIspitPovLista, bf3, bf3);
    bindMDForms(terminIspitPovLista, studIspitPovTempLista, bf3, bf3);

    //lookupi: predmeti grupe (lista predmeta i rokova, "predLista" i "rokLista") i studenti za ispit
    Object[] bfFkPred = { "F.sifPred" };
    // The period and subject lookups both return only a subject code into the subject list. The
    // student lookups return JMBAG, subject and period date into the student list, and also pass
    // JMBAG as the sensitive-field array.
    Object[] bfPkPred = { "F.sifPred" };
    Object[] bfFkIspit = { "F.JMBAG", "F.sifPred", "F.datumRok" };
    Object[] bfPkIspit = { "F.JMBAG", "F.sifPred", "F.datumRok" };
    Object[] bfFkSensitiveIspit = { "F.JMBAG" };
    bindLookup("Lookup grid", ROK_LISTA_MENU, ROK_LISTA_NAME, ROK_LISTA_TITLE, ROK_LISTA_CLASS, predIspitGrupaIspitZalbaLista, bfFkPred, bfPkPred);
    bindLookup("Lookup grid", PRED_LISTA_MENU, PRED_LISTA_NAME, PRED_LISTA_TITLE, PRED_LISTA_CLASS, predIspitGrupaIspitZalbaLista, bfFkPred, bfPkPred);
    bindLookup("Lookup grid", STUDZAISPITZALBA_MENU, STUDZAISPITZALBA_NAME, STUDZAISPITZALBA_TITLE, STUDZAISPITZALBA_CLASS, studIspitPovTempLista, bfFkIspit, bfPkIspit, bfFkSensitiveIspit);
    bindLookup("Lookup grid", STUDZAISPITZALBAIZV_MENU, STUDZAISPITZALBAIZV_NAME, STUDZAISPITZALBAIZV_TITLE, STUDZAISPITZALBAIZV_CLASS, studIspitPovTempLista, bfFkIspit, bfPkIspit, bfFkSensitiveIspit);
  }

  /**
   * Prije otvaranja lookupa postavlja uvjete upita prema podacima ispitne grupe: liste predmeta i
   * rokova na visoko učilište grupe (rokovi i na datum roka grupe), lista studenata na studente
   * grupe, kod unosa samo one koji još nisu raspoređeni.
   */
  protected void customizeOpening() {
    // lastChild is the lookup frame being opened, and its name, one of the *_NAME constants,
    // decides which filter is set on its default form.
    ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();
    WrapperField wfSifVU = ispitGrupaIspitZalba.getFormField("F.sifVU").getWrapperField();
    if (lastChild.getName().equals(ROK_LISTA_NAME)) {
      // Each criterion is set only when the group's field has a value, so an empty field leaves
      // that list unrestricted. The period date is given as the field's formatted text.
      if (!wfSifVU.isNull()) childForm.getFormField("F.predSifVU").getWrapperField().setQbeString(wfSifVU.getValue().toString());
      WrapperField wfDatumRok = ispitGrupaIspitZalba.getFormField("F.datumRok").getWrapperField();
      if (!wfDatumRok.isNull()) childForm.getFormField("F.datumRok").getWrapperField().setQbeString(wfDatumRok.getFormatted());
    } else if (lastChild.getName().equals(PRED_LISTA_NAME)) {
      if (!wfSifVU.isNull()) childForm.getFormField("F.sifVU").getWrapperField().setQbeString(wfSifVU.getValue().toString());
    } else if (lastChild.getName().equals(STUDZAISPITZALBA_NAME)) {
      WrapperField wfSifIspitGrupa = ispitGrupaIspitZalba.getFormField("F.sifIspitGrupa").getWrapperField();
      // The group code is written into a fixed SQL condition. For group code 15 the part starts "
      // studZaIspitZalba.sifIspitGrupa = " and continues with 15 as getQuotedFormatted renders it.
      String dodatniUvjet = " studZaIspitZalba.sifIspitGrupa = " + wfSifIspitGrupa.getQuotedFormatted();
      // While the student list's state is UPDATE_STARTED, the condition also keeps only students
      // with daRasp 'N'. In any other state, every student of the group is listed.
      if (studIspitPovTempLista.getFsa().getState() == FSA.UPDATE_STARTED) dodatniUvjet += " AND studZaIspitZalba.daRasp = 'N'";
      childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
    }
  }

  /**
   * Prije otvaranja liste studenata sprema šifru ispitne grupe (lista s izvođačima je čita) i
   * odbija listu u dohvatu.
   */
  public boolean canOpenLookup(Object[] values) {
    // values[0] is the name of the lookup being opened, and only the two student lists get the
    // extra handling.
    if (values[0].equals(STUDZAISPITZALBA_NAME) || values[0].equals(STUDZAISPITZALBAIZV_NAME)) {
      // The group code is stored before the state check, so it is updated even when the lookup is
      // then refused.
      UserPropertyManager.setUserProperty("SIF_ISPITGRUPA",
          ispitGrupaIspitZalba.getFormField("F.sifIspitGrupa").getWrapperField().getQuotedFormatted());
      // In QUERY_STARTED state both student lookups are refused with a message. Other lookups, and
      // these lookups in other states, go on to the superclass check.
      if (studIspitPovTempLista.getFsa().getState() == FSA.QUERY_STARTED) {
        MessageDialog.information(this, "U dohvatu nije moguće koristiti ovu opciju!");
        return false;
      }
    }
    return super.canOpenLookup(values);
  }
}
