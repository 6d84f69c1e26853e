package isvu.app.standalone.gui.util;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobDialog;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobThread;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.BasicInternalFrame;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.StudStudijVUWrapper;
import isvu.db.wrapper.stud.UpisGodineCZUWrapper;
import isvu.db.wrapper.stud.UpisGodineWrapper;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.sql.SQLException;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JToggleButton;

/**
 * Ovaj dijalog omogućuje zadavanje parametara pri generiranju naljepnica.
 * 
 */
public class StickerDialog extends BasicDialog {
  /**
   * Ovaj string identificira korisničku varijablu koja definira je li se naljepnice koje je
   * potrebno tiskati definiraju samo za trenutno odabrani indeks na glavnom formularu za pripremu
   * upisa studenata ili za sve indekse koji su fetchani na tom formularu.
   * 
   */
  public static final String ZA_PRIKAZANI = "Za trenutno prikazani zapis";

  /**
   * Ovaj string identificira korisničku varijablu koja definira je li se naljepnice koje je
   * potrebno tiskati definiraju samo za trenutno odabrani indeks na glavnom formularu za pripremu
   * upisa studenata ili za sve indekse koji su fetchani na tom formularu.
   * 
   */
  public static final String ZA_SVE = "Za sve dohvaćene zapise";

  /**
   * Ovaj string identificira korisničku varijablu koja definira hoće li se oblikovati i ispisati
   * naljepnice za zimski semestar.
   * 
   */
  public static final String ZIMSKI = "Zimski semestar";

  /**
   * Ovaj string identificira korisničku varijablu koja definira hoće li se oblikovati i ispisati
   * naljepnice za ljetni semestar.
   * 
   */
  public static final String LJETNI = "Ljetni semestar";

  /**
   * Ovaj string identificira korisničku varijablu koja definira na kojoj poziciji papirnog
   * naljepničkog lista će se tiskati početna naljepnica.
   * 
   */
  public static final String POZICIJA = "Pozicija početne naljepnice";

  /**
   * Ovaj string identificira korisničku varijablu koja definira je li odabrana prva početna
   * pozicija na papirnatom naljepničkom listu.
   * 
   */
  public static final String STRANA1 = "Strana 1";

  /**
   * Ovaj string identificira korisničku varijablu koja definira je li odabrana druga početna
   * pozicija na papirnatom naljepničkom listu.
   * 
   */
  public static final String STRANA2 = "Strana 2";

  /**
   * Ovaj string identificira korisničku varijablu koja definira je li odabrana treća početna
   * pozicija na papirnatom naljepničkom listu.
   * 
   */
  public static final String STRANA3 = "Strana 3";

  /**
   * Ovaj string identificira korisničku varijablu koja definira je li odabrana četvrta početna
   * pozicija na papirnatom naljepničkom listu.
   * 
   */
  public static final String STRANA4 = "Strana 4";

  /**
   * Najveći broj predmeta.
   * 
   */
  public static final int MAXPRED = 11;

  /**
   * Roditeljski okvir. Omogućuje dohvat podataka koji su nužni pri ispisivanju naljepnica.
   * 
   */
  private BasicInternalFrame parent;

  /**
   * Ovaj pane sadrži dva radio-gumba koja definiraju je li potrebno tiskati naljepnice samo
   * za trenutno odabrani indeks na formularu ili za sve indekse koji su fetchani na tom formularu.
   * 
   */
  private JPanel pane1;

  /**
   * Ovaj pane sadrži dva checkboxa koja definiraju hoće li se oblikovati i ispisati naljepnice
   * za zimski ili ljetni semestar.
   * 
   */
  private JPanel pane2;

  /**
   * Ovaj pane sadrži opis i grupu gumba za definiciju pozicije naljepnice koja će se tiskati.
   * 
   */
  private JPanel pane3;

  /**
   * Ovaj pane sadrži 4 numerirana gumba kojima korisnik odabire početnu poziciju naljepnice na
   * papirnom naljepničkom listu.
   * 
   */
  private JPanel buttons;

  /**
   * Glavni panel ovog dijaloga. Sadrži skup panela od kojih je svaki odgovoran za ispis
   * jednog skupa kontrolnih informacija potrebnih za ispravno generiranje naljepnica.
   * 
   */
  private JPanel paneGl;

  /**
   * Ovaj CheckBox je čekiran ako se želi generirati naljepnica za zimski semestar.
   * 
   */
  private JCheckBox zs;

  /**
   * Ovaj CheckBox je čekiran ako se želi generirati naljepnica za ljetni semestar.
   * 
   */
  private JCheckBox ljs;

  /**
   * Ovo je radio gumb koji definira da je potrebno tiskati naljepnice samo za trenutno odabrani
   * indeks.
   * 
   */
  private JRadioButton zaTr;

  /**
   * Ovo je radio gumb koji definira da je potrebno tiskati naljepnice za sve indekse koji su
   * fetchani.
   * 
   */
  private JRadioButton zaSve;

  /**
   * Grupa gumba <code>zaTr</code> i <code>zaSve</code> koja garantira ekskluzivni odabir jednog
   * od spomenuta dva gumba.
   * 
   */
  private ButtonGroup group;

  /**
   * Grupa 4 gumba u kojoj je odabran točno jedan od gumba. Služi za odabir početne pozicije
   * naljepnice.
   * 
   */
  private ButtonGroup pages;

  /**
   * Label namjenski napravljen za ispis teksta "Pozicija početne naljepnice".
   * 
   */
  private JLabel label;

  /**
   * Gumb koji korisniku omogućuje odabir pozicije 0.
   * 
   */
  private JToggleButton b1;

  /**
   * Gumb koji korisniku omogućuje odabir pozicije 1.
   * 
   */
  private JToggleButton b2;

  /**
   * Gumb koji korisniku omogućuje odabir pozicije 2.
   * 
   */
  private JToggleButton b3;

  /**
   * Gumb koji korisniku omogućuje odabir pozicije 3.
   * 
   */
  private JToggleButton b4;

  /**
   * Konstruktor stvara dijalog i učitava zapamćeno stanje kontrola iz korisničkih varijabli.
   * 
   * @param parent
   *          roditeljski okvir ovog dijaloga
   * @param title
   *          naslov dijaloga
   */
  public StickerDialog(BasicInternalFrame parent, String title) {
    super(parent.getMainFrame(), title);

    this.parent = parent;

    paneGl = new JPanel();
    paneGl.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    paneGl.setLayout(new BoxLayout(paneGl, BoxLayout.Y_AXIS));

    pane1 = new JPanel();
    pane1.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    pane1.setLayout(new BorderLayout());

    group = new ButtonGroup();

    zaTr = new JRadioButton(ZA_PRIKAZANI, true);
    zaSve = new JRadioButton(ZA_SVE, false);
    group.add(zaTr);
    group.add(zaSve);

    pane1.add(zaTr, BorderLayout.NORTH);
    pane1.add(zaSve, BorderLayout.SOUTH);

    pane2 = new JPanel();
    pane2.setBorder(BorderFactory.createEtchedBorder());
    pane2.setLayout(new BorderLayout());

    zs = new JCheckBox(ZIMSKI, true);
    ljs = new JCheckBox(LJETNI, true);

    pane2.add(zs, BorderLayout.NORTH);
    pane2.add(ljs, BorderLayout.SOUTH);

    pane3 = new JPanel();
    pane3.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    pane3.setLayout(new BorderLayout());

    label = new JLabel(POZICIJA);
    pane3.add(label, BorderLayout.NORTH);
    buttons = new JPanel();
    buttons.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    buttons.setLayout(new GridLayout(2, 2, 0, 0));

    b1 = new JToggleButton("1", true);
    b1.setRequestFocusEnabled(false);
    b2 = new JToggleButton("2", false);
    b2.setRequestFocusEnabled(false);
    b3 = new JToggleButton("3", false);
    b3.setRequestFocusEnabled(false);
    b4 = new JToggleButton("4", false);
    b4.setRequestFocusEnabled(false);
    buttons.add(b1);
    buttons.add(b2);
    buttons.add(b3);
    buttons.add(b4);

    pages = new ButtonGroup();
    pages.add(b1);
    pages.add(b2);
    pages.add(b3);
    pages.add(b4);

    pane3.add(buttons, BorderLayout.CENTER);
    paneGl.add(pane1);
    paneGl.add(pane2);
    paneGl.add(pane3);
    fieldPanel.add(paneGl, BorderLayout.CENTER);

    // loadProperties must run after all the controls exist and before the buttons are added and
    // the dialog is packed.
    fieldPanel.setBorder(nullBorder);

    loadProperties();

    addOkCancelButtons();
    finishAdd();

    pack();
  }

  /**
   * Pakira dijalog. Ako mu širina nije barem 250, postavit će je na tu vrijednost i na isti
   * način će namjestiti i visinu.
   * 
   */
  public void pack() {
    super.pack();

    Dimension size = getSize();

    if (size.width < 250)
      size.width = 250;

    if (size.height < 250)
      size.height = 250;

    setSize(size);
  }

  /**
   * Metoda osigurava kruženje po mogućim pozicijama i stranama papira: nakon četvrte pozicije
   * prelazi se na sljedeću stranu.
   * 
   * @param p
   *          klasa Point koja sadrži x i y koordinate naljepnice i strane papira
   */
  public void nextPos(Point p) {
    p.x++;
    if (p.x == 4) {
      p.y++;
      p.x = 0;
    }
  }

  /**
   * Generira naljepnice prema odabranim parametrima i otvara pregled naljepnica.
   * 
   */
  public void ok() {
    ok(false);
  }

  /**
   * Inicijalizira sve podatke koje iscrtavaču naljepnica treba predati kako bi ovaj obavio
   * ispravan ispis.
   * 
   * @param printImmediately
   *          ako je <code>true</code>, naljepnice trenutnog zapisa za oba semestra bit će odmah
   *          ispisane
   */
  public void ok(final boolean printImmediately) {
    // dohvat podataka iz parenta, tj. tekućeg forma:
    int zaCZU = 0;

    ClassicForm upisGodineForm;
    StudStudijVUWrapper ssvuw;
    // A parent named "upisGodineCZU" is read through the CZU form and wrapper, and zaCZU is then
    // 1. Any other parent is assumed to hold an "upisGodine" form; the cast throws if the parent
    // is not a FormFrame.
    if (((FormFrame) parent).getName().equals("upisGodineCZU")) {
      upisGodineForm = (ClassicForm) ((FormFrame) parent).getForm("upisGodineCZU");
      UpisGodineCZUWrapper ugczuw = (UpisGodineCZUWrapper) upisGodineForm.getWrapper();
      ssvuw = ugczuw.studStudijVU;
      zaCZU = 1;
    } else {
      upisGodineForm = (ClassicForm) ((FormFrame) parent).getForm("upisGodine");
      UpisGodineWrapper ugw = (UpisGodineWrapper) upisGodineForm.getWrapper();
      ssvuw = ugw.studStudijVU;
    }

    // printImmediately overrides the dialog: it forces the current record, both semesters and
    // start position 0, whatever the controls show.
    boolean trenutni = zaTr.isSelected() || printImmediately;
    boolean zimski = zs.isSelected() || printImmediately;
    boolean ljetni = ljs.isSelected() || printImmediately;
    int startPage = 0, startPos = 0;

    // The pages group keeps exactly one button selected, so only one of these tests matches. If
    // none matches, for example after the loaded properties clear all four, startPos stays 0.
    if (b1.isSelected())
      startPos = 0;

    if (b2.isSelected())
      startPos = 1;

    if (b3.isSelected())
      startPos = 2;

    if (b4.isSelected())
      startPos = 3;

    if (printImmediately)
      startPos = 0;

    boolean imaIndexa = false;
    Point pos = new Point(startPos, startPage);

    if (zimski || ljetni) {
      String fixedOznTipIndeks = upisGodineForm.getFormField("F.oznTipIndeks").getWrapperField()
          .getString();
      // The row count is taken once from the current record's index type and reused for every
      // record in the "all" path. This is consistent only because every record must share
      // fixedOznTipIndeks.
      int brojRedakaOpterecenja = ssvuw.tipIndeks.brojRubrikaUindeksu.getIntValue();
      IndexPrintPage ipp;

      // stvori se primjerak klase IndexPrintPage kojemu se odmah mogu dodavati
      // indeksi:
      try {
        ipp = new IndexPrintPage(fixedOznTipIndeks);
      }
      catch (SQLException e) {
        MessageDialog.error(parent.getMainFrame(), DbManager.interpret(e));
        return;
      }

      // ukoliko se ispisuju naljepnice samo za trenutni zapis:
      if (trenutni) {
        // dohvat podataka trenutno prikazanog indeksa:
        int sifUpGod = upisGodineForm.getFormField("F.sifUpGod").getWrapperField().getIntValue();
        int akGod = upisGodineForm.getFormField("F.akGodina").getWrapperField().getIntValue();
        int sifVU = upisGodineForm.getFormField("F.sifVU").getWrapperField().getIntValue();
        int nastGod = upisGodineForm.getFormField("F.nastGodina").getWrapperField().getIntValue();
        String imeStud = upisGodineForm.getFormField("F.imeStud").getWrapperField().getString();
        String prezStud = upisGodineForm.getFormField("F.prezStud").getWrapperField().getString();
        String jmbag = upisGodineForm.getFormField("F.JMBAG").getWrapperField().getString();
        String footer = imeStud + " " + prezStud + ", " + jmbag;

        // dohvati upise za ovaj upis godine (zaTr) i ispiši ih u IndexPrintPage
        if (zimski) {
          // indeksi za zimski semestar tekuće nastavne godine:
          int semestar = 2 * nastGod - 1;

          List indexList = IndexFetchManager.createIndexSticker(sifUpGod, sifVU, semestar, akGod,
              footer, fixedOznTipIndeks, brojRedakaOpterecenja);
          int numIndex = indexList.size();

          // ukoliko postoje upisi, dohvaćeni via IndexFetchManager, složi indekse u pozicije:
          if (numIndex > 0) {
            imaIndexa = true;
            for (int i = 0; i < numIndex; i++) {
              Index index = (Index) indexList.get(i);
              ipp.addIndex(index, pos.x, pos.y);
              nextPos(pos);
            }
          }
        }

        if (ljetni) {
          // indeksi za ljetni semestar tekuće nastavne godine:
          int semestar = 2 * nastGod;

          List indexList = IndexFetchManager.createIndexSticker(sifUpGod, sifVU, semestar, akGod,
              footer, fixedOznTipIndeks, brojRedakaOpterecenja);
          int numIndex = indexList.size();

          // ukoliko postoje upisi, dohvaćeni via IndexFetchManager, složi indekse u pozicije:
          if (numIndex > 0) {
            imaIndexa = true;
            for (int i = 0; i < numIndex; i++) {
              Index index = (Index) indexList.get(i);
              ipp.addIndex(index, pos.x, pos.y);
              nextPos(pos);
            }
          }
        }

        // konačno, ukoliko postoji barem jedan indeks, otvorit će se dijalog
        if (imaIndexa) {
          ipp.finishAddIndices();
          if (printImmediately) {
            ipp.calculateDimensions();
            // Printing without a preview reuses the first action listener of the print button.
            // calculateDimensions must run before it, since the page is never laid out on screen.
            ipp.printButton.getActionListeners()[0].actionPerformed(new ActionEvent(ipp.printButton,
                0, ""));
          }
          else
            IndexPrintPage.openInDialog(parent.getMainFrame(), ipp);

        }
        else
          MessageDialog.information("Uz zadane parametre neće se tiskati niti jedna naljepnica");
      }
      // ukoliko se ispisuju naljepnice za sve fetchane:

      else {
        // uzmi broj fetchanih upisa
        int count = upisGodineForm.getDbCursor().getRowCount();

        // uzmi cursor iz kojeg se vrši fetch:
        DbCursor upGod = upisGodineForm.getDbCursor();
        WrapperField wfUpGod = upisGodineForm.getFormField("F.sifUpGod").getWrapperField();
        WrapperField wf[] = new WrapperField[7];
        wf[0] = new IntegerField(); // akGodina
        wf[1] = new IntegerField(); // sifVU
        wf[2] = new IntegerField(); // nastGod
        wf[3] = new CharField(); // jmbag
        wf[4] = new CharField(); // ime
        wf[5] = new CharField(); // prezime
        wf[6] = new CharField(); // oznTipIndeks

        // The job reads the "all fetched" records through the form's own cursor and moves that
        // cursor row by row. It restores the cursor to its starting row on success and on
        // SQLException, so the form ends up showing the record it showed before.
        LongJobThread job = new LongJobThread() {
          public void run() {
            dialog.resetProgress();

            boolean imaIndexa = false;
            String upit = "SELECT upisGodine.akGodina, upisGodine.sifVU, upisGodine.nastGodina, upisGodine.jmbag, stud.imeStud, stud.prezStud, studStudijVU.oznTipIndeks  FROM upisGodine, stud, studStudijVU  WHERE upisGodine.jmbag = stud.jmbag    AND upisGodine.jmbag = studStudijVU.jmbag    AND upisGodine.sifVU = studStudijVU.sifVU    AND upisGodine.paralelniStudij = studStudijVU.paralelniStudij    AND sifUpGod = ";
            // inicijalna pozicija tekućeg cursora, da se nakon obrade vrati na nju:
            int i, initPos = 1;

            try {
              initPos = upGod.getCurrentPosition();
              // Cursor rows are numbered from 1 to getRowCount inclusive. A stop request ends the
              // loop at the next row boundary, and result -99 then marks the run as cancelled
              // rather than failed.
              for (i = 1; i <= upGod.getRowCount(); i++) {
                if (isStopped())
                  break;

                upGod.fetchAbsolute(i);

                int sifUpGod = wfUpGod.getIntValue();

                // sifUpGod is appended to the query as text, and the seven columns are read into
                // wf in SELECT order. Reordering the columns or the wf entries would swap values,
                // because wf[0..6] are read by position below.
                DbStatement.executeSelectIntoAndRelease(upit + wfUpGod.getString(), wf);
                int akGod = wf[0].getIntValue();
                int sifVU = wf[1].getIntValue();
                int nastGod = wf[2].getIntValue();
                String jmbag = wf[3].getString();
                String imeStud = wf[4].getString();
                String prezStud = wf[5].getString();
                String oznTipIndeks = wf[6].getString();

                // sve naljepnice moraju biti istog tipa indeksa:
                if (!oznTipIndeks.equals(fixedOznTipIndeks)) {
                  dialog.setResult(-1);
                  throw new SQLException(
                      "Nije moguće odjednom ispisivati naljepnice različitih tipova.\n\n"
                          + "Dohvatite skup podataka u kojem će sve naljepnice biti istog tipa ili\n"
                          + "ispisujte naljepnice jednu po jednu.", null, -746);
                }

                String footer = imeStud + " " + prezStud + ", " + jmbag;

                // dohvati upise za ovaj upis godine (zaSve) i ispiši ih u IndexPrintPage
                if (zimski) {
                  int semestar = 2 * nastGod - 1;

                  List indexList = IndexFetchManager.createIndexSticker(sifUpGod, sifVU, semestar,
                      akGod, footer, oznTipIndeks, brojRedakaOpterecenja);
                  int numIndex = indexList.size();

                  if (numIndex > 0) {
                    imaIndexa = true;
                    for (int j = 0; j < numIndex; j++) {
                      Index index = (Index) indexList.get(j);
                      ipp.addIndex(index, pos.x, pos.y);
                      nextPos(pos);
                    }
                  }
                }

                // dohvati upise za ovaj upis godine (zaSve) i ispiši ih u IndexPrintPage
                if (ljetni) {
                  int semestar = 2 * nastGod;

                  List indexList = IndexFetchManager.createIndexSticker(sifUpGod, sifVU, semestar,
                      akGod, footer, oznTipIndeks, brojRedakaOpterecenja);
                  int numIndex = indexList.size();

                  if (numIndex > 0) {
                    imaIndexa = true;

                    for (int j = 0; j < numIndex; j++) {
                      Index index = (Index) indexList.get(j);
                      ipp.addIndex(index, pos.x, pos.y);
                      nextPos(pos);
                    }
                  }
                }
                dialog.updateProgress();
              }

              if (isStopped())
                dialog.setResult(-99);
              else {
                dialog.finishProgress();

                if (imaIndexa)
                  dialog.setResult(0);
                else {
                  dialog.setResult(-1);
                  dialog.setResultObject("Uz zadane parametre neće se tiskati niti jedna naljepnica");
                }

              }

              upGod.fetchAbsolute(initPos);

              // finishAddIndices also runs after a stop or when nothing was added. Only the result
              // code decides whether messageOK opens the preview.
              ipp.finishAddIndices();
            }
            catch (SQLException e) {
              // A failure while restoring the cursor is ignored, so that the original exception is
              // still reported through setResultObject.
              try {
                upGod.fetchAbsolute(initPos);
              }
              catch (SQLException e1) {
              }

              // Result -1 with an exception object is the error path. Result -1 with a plain
              // string, set above, is the "no stickers" message.
              dialog.setResult(-1);
              dialog.setResultObject(e);
            }

            super.run();
          }
        };

        JLabel countLabel = new JLabel("Naljepnica za generirati : " + count);
        countLabel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));

        // The job runs asynchronously, so execution continues past startJob and saveProperties and
        // super.ok run right away. Stickers reach the preview only through messageOK, which opens
        // the viewer on ipp after the job has filled it.
        LongJobDialog d = new LongJobDialog(parent.getMainFrame(), this, "Generiranje naljepnica",
            countLabel, 2) {
          public void messageOK() {
            // ako je sve ok, otvorit će se pregledavač naljepnica:
            IndexPrintPage page = ipp;
            IndexPrintPage.openInDialog(StickerDialog.this.parent.getMainFrame(), ipp);
          }
        };
        d.setJob(job);
        d.setMaxCount(count);
        d.startJob();
      }
    }
    else
      MessageDialog.warning("Naljepnice se neće tiskati jer niste odabrali\n"
          + "    niti zimski niti ljetni semestar");

    // Settings are saved and the dialog is closed in every path, including the warning and the "no
    // stickers" cases. They are not saved when IndexPrintPage creation fails, because that path
    // returns early.
    saveProperties();
    super.ok();
  }

  /**
   * Učitava korisničke varijable.
   * 
   */
  protected void loadProperties() {
    // dohvat zapamćenog stanja radio gumba:
    String zaTrS = UserPropertyManager.getUserProperty(ZA_PRIKAZANI);

    // An empty value means the key was never saved, and the default from the constructor is kept.
    // Any other text that is not "true" (ignoring case) deselects the control.
    if (!zaTrS.equals(""))
      zaTr.setSelected(Boolean.valueOf(zaTrS).booleanValue());

    String zaSveS = UserPropertyManager.getUserProperty(ZA_SVE);

    if (!zaSveS.equals(""))
      zaSve.setSelected(Boolean.valueOf(zaSveS).booleanValue());

    String zsS = UserPropertyManager.getUserProperty(ZIMSKI);

    if (!zsS.equals(""))
      zs.setSelected(Boolean.valueOf(zsS).booleanValue());

    String ljsS = UserPropertyManager.getUserProperty(LJETNI);

    if (!ljsS.equals(""))
      ljs.setSelected(Boolean.valueOf(ljsS).booleanValue());

    // dohvat zapamćenog stanja grupe gumba:
    String b1S = UserPropertyManager.getUserProperty(STRANA1);

    // All four buttons are restored in order. Selecting one inside its group deselects the others,
    // so the last one saved as "true" wins.
    if (!b1S.equals(""))
      b1.setSelected(Boolean.valueOf(b1S).booleanValue());

    String b2S = UserPropertyManager.getUserProperty(STRANA2);

    if (!b2S.equals(""))
      b2.setSelected(Boolean.valueOf(b2S).booleanValue());

    String b3S = UserPropertyManager.getUserProperty(STRANA3);

    if (!b3S.equals(""))
      b3.setSelected(Boolean.valueOf(b3S).booleanValue());

    String b4S = UserPropertyManager.getUserProperty(STRANA4);

    if (!b4S.equals(""))
      b4.setSelected(Boolean.valueOf(b4S).booleanValue());
  }

  /**
   * Spremanje korisničkih varijabli.
   * 
   */
  protected void saveProperties() {
    UserPropertyManager.setUserProperty(ZA_PRIKAZANI, new Boolean(zaTr.isSelected()).toString());
    UserPropertyManager.setUserProperty(ZA_SVE, new Boolean(zaSve.isSelected()).toString());
    UserPropertyManager.setUserProperty(ZIMSKI, new Boolean(zs.isSelected()).toString());
    UserPropertyManager.setUserProperty(LJETNI, new Boolean(ljs.isSelected()).toString());

    UserPropertyManager.setUserProperty(STRANA1, new Boolean(b1.isSelected()).toString());
    UserPropertyManager.setUserProperty(STRANA2, new Boolean(b2.isSelected()).toString());
    UserPropertyManager.setUserProperty(STRANA3, new Boolean(b3.isSelected()).toString());
    UserPropertyManager.setUserProperty(STRANA4, new Boolean(b4.isSelected()).toString());
  }
}
