/*
 * Shows the rows of a database cursor as a Swing table in which each visible form field is one
 * column, and runs query-by-example, row insert, update and delete, sorting and clipboard export
 * on that table. Two state machines steer it: fsa holds the form mode (NO_DATA, QUERY_STARTED,
 * DATA, UPDATE_STARTED), and gridFsa holds the state of the current row inside update mode
 * (viewed, being inserted, being updated). Row data moves from dbcursor into cloned cursor fields,
 * then into the wrapper's input fields, then into the cell editors. Edits flow back through
 * parsing, integrity checks and updateCursor before a database write. setFetchFields must be
 * called before fields are added or rows are read, and addToForm must run before anything that
 * touches tablePanel or tableModel. Form events with numeric type and cause codes keep this grid
 * in step with master-detail, lookup and list forms.
 */
package hr.fer.zpm.app.standalone.gui.form;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.AbstractFileFormField;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.control.Counter;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormFSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.GridFSA;
import hr.fer.zpm.app.standalone.gui.control.KeyStrokeManager;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.MovingConstants;
import hr.fer.zpm.app.standalone.gui.control.StatusLabel;
import hr.fer.zpm.app.standalone.gui.dialog.CheckDialog;
import hr.fer.zpm.app.standalone.gui.event.FormEvent;
import hr.fer.zpm.app.standalone.gui.frame.ApplicationFrame;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.app.standalone.gui.util.PrintProperties;
import hr.fer.zpm.app.standalone.gui.util.TxtFileChooser;
import hr.fer.zpm.common.ArrayMap;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.common.Sorter;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.QBEParserException;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.fer.zpm.db.wrapper.WrapperFieldParserException;
import hr.fer.zpm.dev.DevPropertyManager;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JViewport;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import org.apache.log4j.Logger;

/**
 * Grid form built on ClassicForm. In QUERY_STARTED the table shows one editable query row;
 * otherwise each table row is a cursor row. gridFsa only matters while fsa is UPDATE_STARTED,
 * where it decides whether leaving a row inserts it, updates it, or does nothing.
 */
public class GridForm extends ClassicForm implements MovingConstants, PrintProperties {

    private static Logger logger = Logger.getLogger(GridForm.class);
    /**
     * Written to only when DevPropertyManager reports debug level FORMEVENT, by the root, MD and
     * list event handlers below.
     */
    private static Logger feLogger = Logger.getLogger("FORMEVENT_LOGGER");
    /**
     * Receives the notice written when sortMainCursor has to sort the cursor in memory.
     */
    private static Logger sqlLogger = Logger.getLogger("SQL_LOGGER");

    /**
     * GridTableModel.getRowCount returns these two counts for FSA.NO_DATA and FSA.QUERY_STARTED.
     * In every other state the row count comes from the cursor.
     */
    protected static final int EMPTY_TABLE = 0;
    protected static final int SINGLE_ROW = 1;

    /**
     * Sort key used by createVisibleList for a visible field that has no stored index_on_grid
     * property. For example, stored indices 2 and 0 plus one field without an index give the keys
     * 2, 0 and 9999.
     */
    protected static final int LAST_INDEX = 9999;

    protected static final String ACTION_INSERT_ROW = "Ubaci redak tipkom";
    /**
     * Prefix of the status text set by setCounterSelected. The row listener shows it only when
     * more than one row is selected.
     */
    protected static final String COUNTER_SELECTED_TEXT = "Označeno redaka:  ";

    protected static final String SORTING_ASC = "Sortiraj uzlazno";
    protected static final String SORTING_DESC = "Sortiraj silazno";

    /**
     * Stems of the user properties that persist the sort order. saveOrderBy and loadOrderBy append
     * "." and a position, giving names such as the form's orderByField.0 and orderByDir.0.
     */
    protected static final String ORDERBY_FIELD = "orderByField";
    protected static final String ORDERBY_DIR = "orderByDir";

    /**
     * Returned by getEditActions. The same strings are the keys tested in the isActionPermitted
     * methods and handled in executeAction, so renaming one here also requires the matching string
     * there.
     */
    protected static String[] editActions = {"Izreži (Ctrl+X)", "Kopiraj (Ctrl+C)", "Kopiraj označene retke", "Kopiraj cijeli stupac za dohvat", "Kopiraj označeno u stupcu za dohvat", "Nalijepi (Ctrl+V)",};

    /**
     * Both the model and the table are created in addToForm and stay null until then. For that
     * reason initColumnsIfTableModelExists checks tableModel, and most methods assume addToForm
     * has already run.
     */
    protected GridTableModel tableModel;
    protected JTable tablePanel;

    /**
     * Status line labels. counterSelected shows the multi-row selection count. commitMode is
     * filled only when every row commits on its own.
     */
    protected StatusLabel counterSelected;
    protected StatusLabel commitMode;

    protected KeyListener tableKeyListener;
    protected TableColumnModelListener tableColumnModelListener;

    /**
     * Measured from the scroll pane's vertical scroll bar in addToForm. getPreferredSize adds it
     * to the computed width so the bar does not cover the last column.
     */
    protected int scrollBarWidth;
    /**
     * Set to true after a cell's text is handed to its field for parsing. Set to false when
     * parsing or an integrity check fails, or when cut or paste has changed the editor text.
     */
    public boolean valueParsed = true;
    protected GridFSA gridFsa;
    /**
     * True while code, not the user, changes the row selection through selectRow.
     * GridRowSelectionListener reads it to choose rowSelectedProgramatically over
     * rowSelectedByUser, then resets it.
     */
    private boolean programSelection = false;
    /**
     * Last non-empty row and column indices seen by the selection listeners. getSelectedRow,
     * getSelectedColumn and isCellEditable fall back to them when the table selection is empty,
     * for example right after clearSelection.
     */
    protected int lastRow = 0;
    protected int lastColumn = 0;
    protected boolean lateColumnSelection = false;
    /**
     * Drag bookkeeping. columnMoved sets started=true and ended=false, and the header's
     * mouse-release handler consumes the pair once to persist the new column order.
     */
    protected boolean columnDraggingStarted = false;
    protected boolean columnDraggingEnded = true;

    /**
     * Header renderer used in GUI version 1 when getHeaderRenderer returns null.
     * defaultNimbusHeaderRenderer plays the same role in version 2 and is taken from the header
     * that addToForm builds.
     */
    protected TableCellRenderer defaultHeaderRenderer = new GridHeaderRenderer();
    protected TableCellRenderer defaultNimbusHeaderRenderer;

    /**
     * Lowered only around editCellAt in activateEditor, so whatever reads shouldClearMessage()
     * while an editor is starting sees false.
     */
    protected boolean shouldClearMessage = true;
    /**
     * Fetch description set by setFetchFields. inputWrapperFields is the raw array of wrappers and
     * fields, inputWrapperFieldsList holds the wrapper fields themselves, and
     * cursorWrapperFieldsList holds clones in the same order. The same index therefore pairs an
     * input field with its cursor copy.
     */
    protected Object[] inputWrapperFields = null;
    protected List inputWrapperFieldsList = null;
    protected WrapperField[] cursorWrapperFieldsList = null;
    /**
     * This list form's fetch objects, translated onto the peer form's wrapper tree. setupListForm
     * builds it and initAndFetchList reuses it to reopen the cursor.
     */
    private Object[] parentIntoObjects = null;

    /**
     * Changes made in the current unit of work. confirmUpdate reads them to choose its message,
     * and cancelUpdate reads them to decide whether to ask for confirmation. They are reset when
     * update mode starts, after commit or rollback, and after each per-row commit.
     */
    protected int rowsInserted = 0;
    protected int rowsDeleted = 0;
    protected int rowsUpdated = 0;
    protected JTextArea copyArea;
    /**
     * When true, every row insert, update or delete commits at once and a new unit of work begins.
     * A single-row delete then asks for confirmation, and cancelling does not ask.
     */
    protected boolean commitOnEveryRow = false;

    /**
     * Default selection policy outside update mode. initUpdate forces single selection, and
     * confirmUpdate and cancelUpdate return to multiple-interval selection only when this is true.
     */
    protected boolean multiSelectionAllowed = true;
    /**
     * While true, isActionPermittedRoot refuses "Dohvati (F7)". Nothing else in the shown code
     * reads it.
     */
    private boolean gridFieldUpdateStarted = false;

    protected RowWrapper gridFieldWrapper = null;
    protected FreeForm gridFieldMainForm = null;

    /**
     * Kept in a field so selectRow can call its valueChanged directly when the frame suppresses
     * display and the table selection is not touched.
     */
    private GridRowSelectionListener gridRowSelectionListener;

    /**
     * Sort and visibility dialog created lazily by getCheckDialog. Header-click sorting and
     * showSortInTableHeader reuse one instance without showing it, while fieldChoice replaces it
     * with a fresh one each time.
     */
    private CheckDialog checkDialog;

    /**
     * Every constructor delegates to the no-argument one, then sets the optional title and the
     * parent frame.
     */
    public GridForm(FormFrame frame, String formTitleString) {
        this();
        setFormTitle(formTitleString);
        setParentFrame(frame);
    }

    public GridForm(FormFrame frame, JComponent formTitle) {
        this();
        setFormTitle(formTitle);
        setParentFrame(frame);
    }

    public GridForm(FormFrame frame) {
        this();
        setParentFrame(frame);
    }

    /**
     * Creates only non-visual state: an empty cursor, the visible-field map, the row state
     * machine, the key listener and the two status labels. The table itself is built later, in
     * addToForm.
     */
    public GridForm() {
        this.dbcursor = new DbCursor();
        this.visibleFormFields = new ArrayMap(20);
        this.gridFsa = new GridFSA();
        // Table-level key handling, for keys reaching the table while no editor has consumed them,
        // goes through handleKeyEvent.
        this.tableKeyListener = new KeyAdapter() {

            public void keyPressed(KeyEvent e) {
                handleKeyEvent(e);
            }
        };
        counterSelected = new StatusLabel(12, "", SwingConstants.LEFT);
        counterSelected.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));

        commitMode = new StatusLabel(15, "", SwingConstants.LEFT);
        commitMode.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        commitMode.setFont(commitMode.getFont().deriveFont(Font.PLAIN));
    }

    public GridFSA getGridFsa() {
        return gridFsa;
    }

    public int getGridFsaState() {
        return gridFsa.getState();
    }

    /**
     * Uses the stored width and height only when both user properties are non-empty. Otherwise the
     * width is the larger of the table's and scroll pane's preferred widths plus the scroll bar,
     * and the height is fixed at 150. For example, preferred widths 400 and 300 with a 17-pixel
     * bar give 417 by 150.
     */
    public Dimension getPreferredSize() {
        // ako je vrijednost za širinu/visinu sačuvana u korisničkom
        // properties fileu, onda je uzmi; ako nije, izračunaj je dinamički
        String w=UserPropertyManager.getUserProperty(getPropertyName("width"));
        String h=UserPropertyManager.getUserProperty(getPropertyName("height"));
        if (w.equals("") || h.equals("")) {
            Dimension d0 = tablePanel.getPreferredSize();
            Dimension d3 = tableScroll.getPreferredSize();
            d0.width = Math.max(d0.width, d3.width) + scrollBarWidth;
            d0.height = 150;
            return d0;
        } else {
            int width = Integer.valueOf(w);
            int height = Integer.valueOf(h);
            return new Dimension(width, height);
        }
    }

    public JTable getTablePanel() {
        return tablePanel;
    }

    /**
     * Focuses the table component itself rather than a cell editor. activateEditor is the method
     * that moves focus into a cell.
     */
    protected void takeFocusForReal() {
        tablePanel.requestFocus();
    }

    public FormField getVisibleFormField(String fname) {
        return (FormField) visibleFormFields.get(fname);
    }

    public FormField getVisibleFormField(int index) {
        return (FormField) visibleFormFields.get(index);
    }

    /**
     * The old position is the current selection, with the lastRow and lastColumn fallback, so a
     * move can be built even while the table's selection is empty.
     */
    protected PositionPair fromCurrentToNew(int newRow, int newColumn) {
        return new PositionPair(getSelectedRow(), getSelectedColumn(), newRow, newColumn);
    }

    /**
     * A target of PositionPair.OUT in both coordinates tells checkFieldInput_Integrities to run
     * the whole-form check. canParseRowAndColumn_Query and canParseRowAndColumn_Update detect
     * success by seeing that newColumn or newRow is still OUT.
     */
    protected PositionPair fromCurrentOutOfForm() {
        return new PositionPair(getSelectedRow(), getSelectedColumn(), PositionPair.OUT, PositionPair.OUT);
    }

    /**
     * A requested move from one cell to another. The parse methods rewrite newRow and newColumn to
     * the place focus must really go: back to the old cell on error, or to a field named by a
     * check. Callers compare old and new afterwards to learn the outcome.
     */
    protected class PositionPair {

        /**
         * Sentinel for "outside the form", chosen below any valid index. Code that handles
         * redirects compares against it before using newColumn as a column index.
         */
        public static final int OUT = -999;
        public int oldRow, oldColumn, newRow, newColumn;

        public PositionPair(int oldRow, int oldColumn, int newRow, int newColumn) {
            this.oldRow = oldRow;
            this.oldColumn = oldColumn;
            this.newRow = newRow;
            this.newColumn = newColumn;
        }

        public String toString() {
            return "oldRow=" + oldRow + " oldColumn=" + oldColumn + " newRow=" + newRow + " newColumn=" + newColumn;
        }
    }

    /**
     * Builds the whole table UI. Its order matters: the model and table come first, then the
     * listeners, the scroll pane, the stored sort order and the columns, and only then the
     * column-model listener and the header. refresh, called last, needs the columns to exist so it
     * can mark sort arrows and header tooltips.
     */
    protected void addToForm() {
        super.addToForm();
        setRole(ScreenForm.ROLE_ROOT);
        tableModel = new GridTableModel();
        // Selection changes are routed through the form's state. A plain click or arrow move in an
        // editing state first parses the cell being left. Ctrl-toggling needs multiple selection
        // and an enabled, stable form, and Shift-extending needs an enabled, stable form.
        tablePanel = new ExtendedJTable(tableModel) {

            public void changeSelection(final int rowIndex, final int columnIndex, final boolean toggle, final boolean extend) {
                if (!toggle && !extend) {
                    // In QUERY_STARTED or UPDATE_STARTED the move may be refused or redirected by
                    // parsing. That is why the table then selects pos.newRow and pos.newColumn
                    // instead of the requested cell.
                    if (!fsa.isStableState()) {
                        PositionPair pos = fromCurrentToNew(rowIndex, columnIndex);
                        // Staying in the same row parses only the cell. Changing rows also runs
                        // parseRow_Update, which writes the row to the database.
                        if (pos.oldRow == rowIndex) {
                            parseColumn(pos);
                        } else {
                            parseRowAndColumn(pos);
                        }
                        super.changeSelection(pos.newRow, pos.newColumn, toggle, extend);
                        // focusedField must follow the column actually selected, because
                        // beforeField, afterField and the editor calls all act on focusedField.
                        focusedField = getVisibleFormField(pos.newColumn);
                        activateEditor();
                        if (pos.oldColumn != rowIndex && pos.oldColumn == columnIndex) {
                            lateColumnSelection = true;
                        }
                    } else if (!formFsa.isDisabled() || (isLookup())) {
                        // In a stable state a plain selection goes through only when the form is
                        // enabled, or when it is a lookup, which may browse while disabled.
                        super.changeSelection(rowIndex, columnIndex, toggle, extend);
                    }
                } else if (toggle && !extend) {
                    if (getSelectionModel().getSelectionMode() != ListSelectionModel.SINGLE_SELECTION
                            && !formFsa.isDisabled()
                            && fsa.isStableState()) {
                        super.changeSelection(rowIndex, columnIndex, toggle, extend);
                    }
                } else if (!formFsa.isDisabled()
                        && fsa.isStableState()) {
                    super.changeSelection(rowIndex, columnIndex, toggle, extend);
                }
            }

            // A popup trigger opens the focused field's action menu at the mouse point and is not
            // passed on. A right-click therefore does not change the selection.
            protected void processMouseEvent(MouseEvent e) {
                if (e.isPopupTrigger()) {
                    FormField ff = getFocusedField();
                    if (ff != null) {
                        actionByMouse(ff, this, e.getX(), e.getY());
                    }
                } else {
                    super.processMouseEvent(e);
                }
            }
        };
        // Makni zadani F8 prečac tablice (fokus na zaglavlje), da F8 (Unesi) dođe do forme
        tablePanel.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).getParent().remove(KeyStroke.getKeyStroke(KeyEvent.VK_F8, 0));
        // Starts with the inactive background. initUpdate switches to the active colour, and
        // confirmUpdate and cancelUpdate switch back.
        setInactiveColor();
        tablePanel.addKeyListener(tableKeyListener);
        tablePanel.addMouseListener(clickListener);

        // Double-click handling. A lookup transfers the row if "Prenesi" is permitted, a list form
        // closes its frame when enabled, and other roles call the onDoubleClick hook.
        tablePanel.addMouseListener(new MouseAdapter() {

            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2) {
                    if (isLookup()) {
                        if (isActionPermittedLookup("Prenesi")) {
                            transfer();
                        }
                    } else {
                        // In ROLE_LIST a double click on an enabled form closes the frame.
                        if (getRole() == ScreenForm.ROLE_LIST) {
                            if (!formFsa.isDisabled()) {
                                frame.close();
                            }
                        } else {
                            onDoubleClick();
                        }
                    }
                }
            }
        });

        // GUI version 2 draws white grid lines. setActiveColor and setInactiveColor change the
        // grid colour together with the background.
        if (GUIApplicationContext.getGuiVersion() == 2) {
            tablePanel.setShowGrid(true);
            tablePanel.setGridColor(Color.white);
        }

        // Binding the form's copy() to the table's "copy" action key makes Ctrl+C copy the focused
        // field's formatted value.
        Action copyAction = new AbstractAction() {

            public void actionPerformed(ActionEvent e) {
                copy();
            }
        };
        tablePanel.getActionMap().put("copy", copyAction);
        // Initial selection mode follows multiSelectionAllowed. setLookup and initUpdate may
        // narrow it later.
        if (isMultiSelectionAllowed()) {
            tablePanel.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        } else {
            tablePanel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        }
        // The row listener loads the chosen cursor row into the fields. The column listener keeps
        // focusedField and lastColumn in step with the selected column.
        gridRowSelectionListener = new GridRowSelectionListener();
        tablePanel.getSelectionModel().addListSelectionListener(gridRowSelectionListener);
        tablePanel.getColumnModel().getSelectionModel().addListSelectionListener(new GridColumnSelectionListener());

        // Columns keep the widths set from user properties instead of stretching, and the
        // horizontal scroll bar appears as needed.
        tablePanel.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // Any resize of the table component stores every column's current preferred width as that
        // field's width_on_grid property.
        tablePanel.addComponentListener(new ComponentAdapter() {

            public void componentResized(ComponentEvent re) {
                saveColumnWidths();
            }
        });

        // The scroll pane also gets the form's click listener, so clicks on the empty area below
        // the rows reach the form.
        tableScroll = new JScrollPane();
        tableScroll.addMouseListener(clickListener);
        tableScroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        tableScroll.setViewportView(tablePanel);
        // Read once here and added by getPreferredSize.
        scrollBarWidth = tableScroll.getVerticalScrollBar().getPreferredSize().width;
        // SIMPLE_SCROLL_MODE repaints the whole viewport on each scroll instead of blitting.
        tableScroll.getViewport().setScrollMode(JViewport.SIMPLE_SCROLL_MODE);

        // The stored sort order is loaded before the first refresh, so showSortInTableHeader can
        // mark the sorted columns. initColumns then builds the columns from the stored visibility
        // and index properties.
        loadOrderBy();
        initColumns();

        // Only columnMoved does anything here. It flags a drag in progress, and the new order is
        // written on mouse release in the header, because JTable reports moves repeatedly while
        // the mouse is still dragging.
        tableColumnModelListener = new TableColumnModelListener() {

            public void columnAdded(TableColumnModelEvent e) {
            }

            public void columnRemoved(TableColumnModelEvent e) {
            }

            public void columnMoved(TableColumnModelEvent e) {
                columnDraggingStarted = true;
                columnDraggingEnded = false;
            }

            public void columnMarginChanged(ChangeEvent e) {
            }

            public void columnSelectionChanged(ListSelectionEvent e) {
            }
        };

        TableColumnModel cm = tablePanel.getColumnModel();
        cm.addColumnModelListener(tableColumnModelListener);

        // Custom header. Popup-trigger events are dropped. On the release that ends a column drag,
        // the view order is persisted and the columns are rebuilt before normal mouse handling
        // continues.
        JTableHeader th = new JTableHeader(tablePanel.getColumnModel()) {

            protected void processMouseEvent(MouseEvent e) {
                if (!e.isPopupTrigger()) {
                    if (e.getID() == MouseEvent.MOUSE_RELEASED
                            && columnDraggingStarted == true
                            && columnDraggingEnded == false) {
                        // ako kojim slučajem dođe do rearrangiranja stupaca,
                        // to se mora manualno propisati u fizički properties file
                        // (grid.ime_forme.ime_polja.index_on_grid)
                        int selectedRow = getSelectedRow();
                        // The rebuild fires fireTableDataChanged, which makes JTable clear the
                        // selection. The row read just before is reselected afterwards when there
                        // are rows.
                        initColumnsAfterDragging();
                        if (getRowCount() > 0) {
                            selectRow(selectedRow);
                        }
                        columnDraggingStarted = false;
                        columnDraggingEnded = true;
                    }
                    super.processMouseEvent(e);
                }
            }
        };
        th.addMouseListener(clickListener);
        // A header click sorts by that column. It is ignored while the form is editing or
        // querying, and when the click misses every column.
        th.addMouseListener(new MouseAdapter() {

            public void mouseClicked(MouseEvent e) {
                if (!getFsa().isStableState()) {
                    return;
                }
                TableColumnModel colModel = tablePanel.getColumnModel();
                int index = colModel.getColumnIndexAtX(e.getX());
                if (index == -1) {
                    return;
                }
                // The header text may already carry the HTML sort marker added by
                // showSortInTableHeader. It is stripped back to the plain label before it is
                // matched against field labels.
                String colName = colModel.getColumn(index).getHeaderValue().toString();
                colName = stripColname(colName);
                sortFromTableHeader(colName);

            }
        });

        // In version 2, the header's own default renderer is kept for later column rebuilds in
        // createColumnsFromList.
        if (GUIApplicationContext.getGuiVersion() == 2) {
            this.defaultNimbusHeaderRenderer = th.getDefaultRenderer();
        }
        // Lets the user drag columns. The drag handling above persists each new order.
        th.setReorderingAllowed(true);
        tablePanel.setTableHeader(th);
        setTableContainer(tableScroll);
        this.refresh();
    }

    /**
     * Preferences and Unload buttons are always added. Preview is added only when the frame holds
     * this form alone. Each button goes both on the status line and on the frame's toolbar.
     */
    public void addButtonsToStatusLine() {
        ControlButton btnPref = new ControlButton("Preferences", ControlButton.getIconForAction("Preferences"), false);
        statusLineButtonPanel.add(btnPref);
        frame.addToolbarButton(btnPref);
        if (getParentFrame().getFormCount() == 1) {
            ControlButton btnPreview = new ControlButton("Preview", ControlButton.getIconForAction("Preview"), false);
            statusLineButtonPanel.add(btnPreview);
            frame.addToolbarButton(btnPreview);
        }
        ControlButton btnUnload = new ControlButton("Unload", ControlButton.getIconForAction("Unload"), false);
        statusLineButtonPanel.add(btnUnload);
        frame.addToolbarButton(btnUnload);
    }

    /**
     * The order of adds fixes the left-to-right status layout. In version 2 the button panel,
     * padded by fillers, comes first, and the message label follows the state. The glue then
     * pushes the selected-row counter and the position counter to the right edge.
     */
    public void addStatusLine() {
        if (GUIApplicationContext.getGuiVersion() == 2) {
            Dimension filler = new Dimension(5, 5);
            statusPanel.add(new Box.Filler(filler, filler, filler));
            statusPanel.add(statusLineButtonPanel);
            statusPanel.add(new Box.Filler(filler, filler, filler));
        }
        statusPanel.add(state);
        if (GUIApplicationContext.getGuiVersion() == 2) {
            statusPanel.add(message);
        }
        statusPanel.add(commitMode);
        statusPanel.add(Box.createRigidArea(gap));
        statusPanel.add(Box.createHorizontalGlue());
        statusPanel.add(Box.createRigidArea(gap));
        statusPanel.add(counterSelected);
        statusPanel.add(Box.createRigidArea(gap));
        statusPanel.add(counter);

    }

    /**
     * For example, a count of 3 shows the prefix followed by 3.
     */
    public void setCounterSelected(int count) {
        counterSelected.setText(COUNTER_SELECTED_TEXT + count);
    }

    public void clearCounterSelected() {
        counterSelected.setText("");
    }

    /**
     * Shows the per-row commit notice on the active background only when commitOnEveryRow is set.
     * Otherwise it blanks the label the same way clearCommitMode does.
     */
    public void setCommitMode() {
        if (commitOnEveryRow) {
            commitMode.setText("(potvrda nakon svakog retka)");
            commitMode.setBackground(UIManager.getColor("State.activeBackground"));
        } else {
            clearCommitMode();
        }
    }

    public void clearCommitMode() {
        commitMode.setText("");
        commitMode.setBackground(UIManager.getColor("State.inactiveBackground"));
    }

    public boolean isMultiSelectionAllowed() {
        return multiSelectionAllowed;
    }

    /**
     * Needs tablePanel, so it only works after addToForm. It switches between single and
     * multiple-interval selection only, and leaves any other mode, such as a single interval, as
     * it is.
     */
    public void setMultiSelectionAllowed(boolean multiSelectionAllowed) {
        this.multiSelectionAllowed = multiSelectionAllowed;
        if (multiSelectionAllowed) {
            if (tablePanel.getSelectionModel().getSelectionMode() == ListSelectionModel.SINGLE_SELECTION) {
                tablePanel.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
            }
        } else {
            if (tablePanel.getSelectionModel().getSelectionMode() == ListSelectionModel.MULTIPLE_INTERVAL_SELECTION) {
                tablePanel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            }
        }
    }

    public boolean isGridFieldUpdateStarted() {
        return gridFieldUpdateStarted;
    }

    public void setGridFieldUpdateStarted(boolean gridFieldUpdateStarted) {
        this.gridFieldUpdateStarted = gridFieldUpdateStarted;
    }

    public void setGridFieldWrapper(RowWrapper gridFieldWrapper) {
        this.gridFieldWrapper = gridFieldWrapper;
    }

    public void setGridFieldMainForm(FreeForm gridFieldMainForm) {
        this.gridFieldMainForm = gridFieldMainForm;
    }

    public FreeForm getGridFieldMainForm() {
        return gridFieldMainForm;
    }

    /**
     * A lookup always picks exactly one row, so multi-selection is switched off once the lookup
     * flag is set.
     */
    public void setLookup(boolean isLookup) {
        super.setLookup(isLookup);
        if (isLookup()) {
            tablePanel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        }
    }

    /**
     * View column i is stored under visible field i. This holds because createColumnsFromList adds
     * columns in visibleFormFields order, and a drag is rewritten into that order on mouse
     * release.
     */
    protected void saveColumnWidths() {
        TableColumnModel tcModel = tablePanel.getColumnModel();
        for (int i = 0; i < tcModel.getColumnCount(); i++) {
            TableColumn column = tcModel.getColumn(i);
            FormField ff = getVisibleFormField(i);
            UserPropertyManager.setUserProperty(ff.getPropertyName("width_on_grid"), String.valueOf(column.getPreferredWidth()));
        }
    }

    /**
     * Shorthand for a visible, non-fixed field.
     */
    protected void addFormField(FormField ff, WrapperField wrapperField) {
        addFormField(ff, wrapperField, true, false);
    }

    protected void addFormField(FormField ff, WrapperField wrapperField, boolean visible) {
        addFormField(ff, wrapperField, visible, false);

    }

    /**
     * Logs fatal warnings but still adds the field when its wrapper field is not among the fetched
     * fields. It needs setFetchFields to have run first. The fixed flag is rewritten every time,
     * while visible_on_grid is written only when no value is stored yet or the field is fixed, so
     * a user's visibility choice survives restarts except for fixed fields.
     */
    protected void addFormField(FormField ff, WrapperField wrapperField, boolean visible, boolean fixed) {
        // upozori ako se polje ne nalazi među poljima koja se dohvaćaju
        if (inputWrapperFieldsList.indexOf(wrapperField) == -1) {
            logger.fatal(" *********** U grid formu " + this.getName() + " dodajete FormField koji se ne dohvaca.\n ");
            logger.fatal(" Radi se o FormField-u: " + ff.getFullName());
            logger.fatal(" i WrapperFieldu: " + wrapperField);
            logger.fatal(" Provjerite argumente za setFetchFields() u toj formi");
            logger.fatal(" ****************************************************");
        }
        super.addFormField(ff, wrapperField);
        UserPropertyManager.setUserProperty(ff.getPropertyName("fixed_on_grid"), String.valueOf(fixed));
        // samo prvi put umetni, inače se planira samo iz user property-a
        String v = UserPropertyManager.getUserProperty(ff.getPropertyName("visible_on_grid"));
        if (v.equals("") || fixed) {
            UserPropertyManager.setUserProperty(ff.getPropertyName("visible_on_grid"), String.valueOf(visible));
        }
    }

    protected void addFormField(FormField ff, String wrapperName, String wrapperFieldName) {
        addFormField(ff, wrapperName, wrapperFieldName, true, false);
    }

    protected void addFormField(FormField ff, String wrapperName, String wrapperFieldName, boolean visible) {
        addFormField(ff, wrapperName, wrapperFieldName, visible, false);
    }

    /**
     * Variant that names the wrapper and the field. It skips the fetch-list warning but applies
     * the same fixed and visibility rules.
     */
    protected void addFormField(FormField ff, String wrapperName, String wrapperFieldName, boolean visible, boolean fixed) {
        super.addFormField(ff, wrapperName, wrapperFieldName);
        UserPropertyManager.setUserProperty(ff.getPropertyName("fixed_on_grid"), String.valueOf(fixed));
        // samo prvi put umetni, inače se planira samo iz user property-a
        String v = UserPropertyManager.getUserProperty(ff.getPropertyName("visible_on_grid"));
        if (v.equals("") || fixed) {
            UserPropertyManager.setUserProperty(ff.getPropertyName("visible_on_grid"), String.valueOf(visible));
        }
    }

    /**
     * One step of the blink effect. Count 0 saves the table background first, then even counts
     * paint the blink colour and odd counts restore the saved one: 0 blink, 1 normal, 2 blink, and
     * so on.
     */
    protected void toggleBackground(int count) {
        if (focusedField != null) {
            if (count == 0) {
                originalColor = tablePanel.getBackground();
            }
            GridCellEditor editor = getCellEditorForField(focusedField);
            if (count % 2 == 0) {
                editor.setBackground(blinkColor);
            } else {
                editor.setBackground(originalColor);
            }
        }
    }

    public boolean shouldClearMessage() {
        return shouldClearMessage;
    }

    /**
     * Fields are named as strings. The flags are written to user properties and the columns are
     * rebuilt at once, so this needs tablePanel and tableModel to exist.
     */
    public void setFormFieldVisibleFlag(Object[] fields, boolean visible) {
        for (int i = 0; i < fields.length; i++) {
            UserPropertyManager.setUserProperty(getFormField((String) fields[i]).getPropertyName("visible_on_grid"), String.valueOf(visible));
        }
        initColumns();
    }

    /**
     * Sets the visibility property of every form field, shown or not, then rebuilds the columns.
     */
    public void setAllFormFieldsVisibleFlag(boolean visible) {
        for (int i = 0; i < formFields.size(); i++) {
            UserPropertyManager.setUserProperty(getFormField(i).getPropertyName("visible_on_grid"), String.valueOf(visible));
        }
        initColumns();
    }

    public void setFormFieldFixedFlag(Object[] fields, boolean fixed) {
        for (int i = 0; i < fields.length; i++) {
            UserPropertyManager.setUserProperty(getFormField((String) fields[i]).getPropertyName("fixed_on_grid"), String.valueOf(fixed));
        }
        initColumns();
    }

    public void setAllFormFieldsFixedFlag(boolean fixed) {
        for (int i = 0; i < formFields.size(); i++) {
            UserPropertyManager.setUserProperty(getFormField(i).getPropertyName("fixed_on_grid"), String.valueOf(fixed));
        }
        initColumns();
    }

    /**
     * Full column rebuild from the stored properties. The final fireTableDataChanged makes JTable
     * clear its selection.
     */
    public void initColumns() {
        createVisibleList();
        createColumnsFromList();
        tableModel.fireTableDataChanged();
    }

    /**
     * Same rebuild, but does nothing while addToForm has not yet created the model.
     */
    public void initColumnsIfTableModelExists() {
        if (tableModel != null) {
            createVisibleList();
            createColumnsFromList();
            tableModel.fireTableDataChanged();
        }
    }

    /**
     * Rebuild that keeps the order the user has just dragged into, instead of re-sorting by stored
     * index.
     */
    public void initColumnsAfterDragging() {
        createVisibleListAfterDragging();
        createColumnsFromList();
        tableModel.fireTableDataChanged();
    }

    /**
     * Rebuilds visibleFormFields in two passes. It first keeps every field whose visible_on_grid
     * property parses as true, then orders those fields by their stored index_on_grid.
     */
    protected void createVisibleList() {
        visibleFormFields = new ArrayMap(20);
        for (int i = 0; i < formFields.size(); i++) {
            FormField ff = getFormField(i);
            // Each field, visible or not, gets a fresh renderer and editor, so hidden fields are
            // ready if they are shown later.
            ff.createRendererAndEditor();
            boolean visible = Boolean.valueOf(UserPropertyManager.getUserProperty(ff.getPropertyName("visible_on_grid"))).booleanValue();
            if (visible) {
                visibleFormFields.add(ff);
            }
        }
        // sortiramo samo vidljive polja
        int[] indices = new int[visibleFormFields.size()];
        FormField[] fields = new FormField[visibleFormFields.size()];
        for (int i = 0; i < visibleFormFields.size(); i++) {
            FormField ff = getVisibleFormField(i);
            // An empty index property means the field has never been placed, and it gets
            // LAST_INDEX.
            String ix = UserPropertyManager.getUserProperty(ff.getPropertyName("index_on_grid"));
            int index;
            index = ix.equals("") ? LAST_INDEX : Integer.valueOf(ix).intValue();
            fields[i] = ff;
            indices[i] = index;
        }
        // Sorter.sort receives the index keys together with the fields, and the field array it
        // leaves behind becomes the visible order.
        Sorter.sort(indices, fields);
        for (int i = 0; i < indices.length; i++) {
            indices[i] = i;
        }
        visibleFormFields = new ArrayMap(fields);
    }

    /**
     * View position i is mapped to its model index, which is the field's old position in
     * visibleFormFields. The field is then stored at position i with index_on_grid set to i. For
     * example, with columns A, B, C and C dragged to the front, view 0 maps to model 2, giving C,
     * A, B with indices 0, 1 and 2.
     */
    protected void createVisibleListAfterDragging() {
        int max = visibleFormFields.size();
        FormField[] temp = new FormField[max];
        for (int i = 0; i < max; i++) {
            FormField ff = getVisibleFormField(tablePanel.convertColumnIndexToModel(i));
            temp[i] = ff;
            UserPropertyManager.setUserProperty(ff.getPropertyName("index_on_grid"), String.valueOf(i));
        }
        visibleFormFields = new ArrayMap(temp);
    }

    /**
     * Replaces every column with one per visible field. The table and the drag listener are
     * detached during the rebuild, so neither reacts to each removal and addition, and both are
     * re-attached afterwards.
     */
    protected void createColumnsFromList() {
        TableColumnModel cm = tablePanel.getColumnModel();
        cm.removeColumnModelListener(tablePanel);
        cm.removeColumnModelListener(tableColumnModelListener);
        while (cm.getColumnCount() > 0) {
            cm.removeColumn(cm.getColumn(0));
        }
        // Column i gets model index i, which is the binding getVisibleFormField(col) relies on
        // everywhere.
        for (int i = 0; i < visibleFormFields.size(); i++) {
            FormField ff = getVisibleFormField(i);
            TableColumn tc = createColumnFromField(i, ff);
            // A subclass header renderer takes priority. Otherwise the default renderer for the
            // running GUI version is used.
            TableCellRenderer headerRen = getHeaderRenderer(ff);
            if (headerRen == null) {
                if (GUIApplicationContext.getGuiVersion() == 1) {
                    tc.setHeaderRenderer(defaultHeaderRenderer);
                } else if (GUIApplicationContext.getGuiVersion() == 2) {
                    tc.setHeaderRenderer(defaultNimbusHeaderRenderer);
                }
            } else {
                tc.setHeaderRenderer(headerRen);
            }
            // A stored width wins. Otherwise the computed width is stored at once, so later
            // rebuilds and restarts reuse it.
            String w = UserPropertyManager.getUserProperty(ff.getPropertyName("width_on_grid"));
            if (!w.equals("")) {
                int width = Integer.valueOf(w);
                tc.setWidth(width);
                tc.setPreferredWidth(width);
            } else {
                UserPropertyManager.setUserProperty(ff.getPropertyName("width_on_grid"), String.valueOf(tc.getPreferredWidth()));
            }
            tablePanel.addColumn(tc);
        }
        cm.addColumnModelListener(tablePanel);
        cm.addColumnModelListener(tableColumnModelListener);
        repaintGrid();
    }

    /**
     * revalidate and repaint refresh the body, while resizeAndRepaint refreshes the header after
     * columns change.
     */
    protected void repaintGrid() {
        tablePanel.revalidate();
        tablePanel.repaint();
        tablePanel.getTableHeader().resizeAndRepaint();
    }

    /**
     * The initial width is the larger of the label width plus 5 and the field's character width
     * times a multiplier. The multiplier is 10 below 5 characters, 5 from 5 to 15, and 7 above.
     * For example, 3 characters give 30, 10 give 50 and 20 give 140, and a 60-pixel label lifts
     * the 10-character column to 65.
     */
    protected TableColumn createColumnFromField(int index, FormField ff) {
        JLabel label = ff.getPreLabel();
        int headerWidth = 0;
        if (label != null) {
            headerWidth = label.getPreferredSize().width + 5;
        }
        int charWidth = ff.getFormFieldCharWidth();
        int multi = 0;
        if (charWidth < 5) {
            multi = 10;
        } else if (charWidth >= 5 && charWidth <= 15) {
            multi = 5;
        } else {
            multi = 7;
        }
        int fieldWidth = charWidth * multi;
        int width = Math.max(headerWidth, fieldWidth);
        TableColumn newColumn = new TableColumn(index, width);
        newColumn.setPreferredWidth(width);
        return newColumn;
    }

    /**
     * Row count follows the form state: NO_DATA shows no rows, QUERY_STARTED shows the one query row,
     * any other state shows the cursor rows.
     */
    class GridTableModel extends AbstractTableModel {

        /**
         * Fields without a label get a single blank so the header cell keeps its height.
         */
        public String getColumnName(int col) {
            JLabel label = getVisibleFormField(col).getPreLabel();
            return label == null ? " " : label.getText();
        }

        /**
         * The row count depends on the form state. This is how the single query row appears and
         * how a cleared form shows no rows while the cursor still exists.
         */
        public int getRowCount() {
            switch (fsa.getState()) {
                case FSA.NO_DATA:
                    return EMPTY_TABLE;
                case FSA.QUERY_STARTED:
                    return SINGLE_ROW;
                default:
                    return dbcursor.getRowCount();
            }
        }

        public int getColumnCount() {
            return visibleFormFields.size();
        }

        /**
         * In QUERY_STARTED the single row shows each field's QBE text rather than cursor data.
         */
        public Object getValueAt(int row, int col) {
            // The query row has no cursor data behind it, so each cell shows the QBE text typed
            // for that field.
            if (fsa.getState() == FSA.QUERY_STARTED) {
                WrapperField wf = getVisibleFormField(col).getWrapperField();
                return wf.getQbeString();
            } else {
                return getValueAtSynchronized(row, col);
            }
        }

        /**
         * The lock is the form itself, the same monitor taken by the synchronized getValue-style
         * methods. Those methods also move the cursor, so the two cannot interleave. Cursor
         * positions are 1-based, so table row 0 is position 1.
         */
        private Object getValueAtSynchronized(int row, int col) {
            synchronized (GridForm.this) {
                try {
                    // Fetches only when the cursor is elsewhere. Neighbouring cells of one row
                    // then cost a single fetch.
                    if (dbcursor.getCurrentPosition() != row + 1) {
                        dbcursor.fetchAbsolute(row + 1, cursorWrapperFieldsList);
                    }
                } catch (SQLException e) {
                }
            }
            // The clone at the same index as the column's wrapper field in the input list holds
            // this row's value.
            WrapperField wf = getVisibleFormField(col).getWrapperField();
            int index = inputWrapperFieldsList.indexOf(wf);
            return cursorWrapperFieldsList[index].getFormatted();
        }

        /**
         * Only the selected cell can be edited, and only in UPDATE_STARTED with gridFsa not NO_DATA, or in
         * QUERY_STARTED, and only when the field accepts focus. An empty selection falls back to the
         * last row and column.
         */
        public boolean isCellEditable(int row, int col) {
            // An empty selection falls back to lastRow and lastColumn, so the cell just edited
            // stays editable while the selection is briefly cleared.
            int selectedRow = tablePanel.getSelectedRow() < 0 ? lastRow : tablePanel.getSelectedRow();
            int selectedColumn = tablePanel.getSelectedColumn() < 0 ? lastColumn : tablePanel.getSelectedColumn();
            if (row == selectedRow && col == selectedColumn) {
                if (fsa.getState() == FSA.UPDATE_STARTED && gridFsa.getState() != GridFSA.NO_DATA) {
                    return getVisibleFormField(col).isFocusEnabled();
                } else if (fsa.getState() == FSA.QUERY_STARTED) {
                    return getVisibleFormField(col).isFocusEnabled();
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    /**
     * Lets callers outside the class redraw all rows, for example after changing cursor data.
     */
    public void fireTableDataChanged() {
        tableModel.fireTableDataChanged();
    }

    /**
     * Tooltips for the three row actions and Preferences, each with its key hint. Every other
     * action uses the inherited text.
     */
    public String getActionToolTip(String action) {
        if (action.equals("Unesi (F8)")) {
            return "Unos novog retka" + KeyStrokeManager.getTooltipKeyForAction(action);
        }
        if (action.equals("Izmijeni (F9)")) {
            return "Izmjena podataka" + KeyStrokeManager.getTooltipKeyForAction(action);
        }
        if (action.equals("Obriši (F3)")) {
            return "Brisanje označenog retka" + KeyStrokeManager.getTooltipKeyForAction(action);
        }
        if (action.equals("Preferences")) {
            return "Izbor vidljivih polja i kriterija sortiranja" + KeyStrokeManager.getTooltipKeyForAction(action);
        }
        return super.getActionToolTip(action);
    }

    /**
     * Returns the shared static array, so a change made by a caller is seen by every grid form.
     */
    public String[] getEditActions() {
        return this.editActions;
    }

    /**
     * ROLE_ROOT checks by frame content: a lone form uses list rules and a frame with several forms
     * uses root rules; ROLE_MD uses master-detail rules.
     */
    protected boolean isActionPermittedLookup(String action) {
        // A lone ROLE_ROOT form is the only form in its frame and gets list permissions. A root
        // with companion forms gets root permissions.
        if (getRole() == ScreenForm.ROLE_ROOT) {
            if (frame.getFormCount() == 1) {
                return isActionPermittedList(action);
            } else {
                return isActionPermittedRoot(action);
            }
        } else if (getRole() == ScreenForm.ROLE_MD) {
            return isActionPermittedMD(action);
        } else {
            return super.isActionPermittedLookup(action);
        }
    }

    /**
     * Root permissions, keyed by the action's display string. Each branch combines the form's
     * enable flag (formFsa) with the data state (fsa).
     */
    protected boolean isActionPermittedRoot(String action) {
        // Query is blocked while a grid field update is running, and otherwise needs an enabled,
        // stable form.
        if (action.equals("Dohvati (F7)")) {
            if (gridFieldUpdateStarted) {
                return false;
            }
            return !formFsa.isDisabled()
                    && fsa.isStableState();
        } else if (action.equals("Izmijeni (F9)")) {
            return !formFsa.isDisabled()
                    && fsa.isDataState();
        } else if (action.equals("Unesi (F8)")) {
            // Insert also works inside update mode, to add more rows, and on an empty result, to
            // start from nothing.
            return !formFsa.isDisabled()
                    && (fsa.getState() == FSA.DATA
                    || fsa.getState() == FSA.NO_DATA
                    || fsa.getState() == FSA.UPDATE_STARTED);
        } else if (action.equals("Obriši (F3)")) {
            // Delete needs rows to act on when in UPDATE_STARTED.
            return !formFsa.isDisabled()
                    && (fsa.getState() == FSA.DATA
                    || (fsa.getState() == FSA.UPDATE_STARTED
                    && getRowCount() > 0));
        } else if (action.equals("Prihvati (F10)")
                || action.equals("Odbaci (ESC)")) {
            // Accept and cancel make sense only while something is in progress, in query or update
            // mode.
            return !formFsa.isDisabled()
                    && !fsa.isStableState();
        } else if (action.equals("Preview")
                || action.equals("Print")
                || action.equals("Preferences")) {
            // Output and preferences need a stable state, because they read or reorder the cursor.
            return fsa.isStableState();
        } else if (action.equals("Unload")) {
            return fsa.isDataState();
        } else if (action.equals("Prenesi")
                || action.equals("Zatvori")) {
            return isActionPermittedLookup_Specific(action);
        } else if (action.equals("Izreži (Ctrl+X)")) {
            // Cut and paste need an editing state, a focused field, an editable selected cell and
            // a field that supports the operation. isCellEditable itself limits this to the
            // selected cell in QUERY_STARTED or UPDATE_STARTED.
            return !fsa.isStableState()
                    && getFocusedField() != null
                    && tablePanel.isCellEditable(getSelectedRow(), getSelectedColumn())
                    && getFocusedField().supportsCut();
        } else if (action.equals("Kopiraj (Ctrl+C)")) {
            // Copy works in any state that has a row or query text, including a viewed row, where
            // copy() reads the field's formatted value.
            return fsa.getState() != FSA.NO_DATA
                    && getFocusedField() != null
                    && getFocusedField().supportsCopy();
        } else if (action.equals("Kopiraj označene retke")) {
            // The three multi-row copy actions need rows in view.
            return fsa.isDataState();
        } else if (action.equals("Kopiraj cijeli stupac za dohvat")) {
            return fsa.isDataState();
        } else if (action.equals("Kopiraj označeno u stupcu za dohvat")) {
            return fsa.isDataState();
        } else if (action.equals("Nalijepi (Ctrl+V)")) {
            return !fsa.isStableState()
                    && getFocusedField() != null
                    && tablePanel.isCellEditable(getSelectedRow(), getSelectedColumn())
                    && getFocusedField().supportsPaste();
        } else {
            return super.isActionPermittedRoot(action);
        }
    }

    /**
     * Master-detail permissions. They match the root rules except that there is no query entry,
     * Preview and Print are never allowed, and Unload also needs an enabled form.
     */
    protected boolean isActionPermittedMD(String action) {
        if (action.equals("Izmijeni (F9)")) {
            return !formFsa.isDisabled()
                    && fsa.isDataState();
        } else if (action.equals("Unesi (F8)")) {
            return !formFsa.isDisabled()
                    && (fsa.getState() == FSA.DATA
                    || fsa.getState() == FSA.NO_DATA
                    || fsa.getState() == FSA.UPDATE_STARTED);
        } else if (action.equals("Obriši (F3)")) {
            return !formFsa.isDisabled()
                    && (fsa.getState() == FSA.DATA
                    || (fsa.getState() == FSA.UPDATE_STARTED
                    && getRowCount() > 0));
        } else if (action.equals("Prihvati (F10)")
                || action.equals("Odbaci (ESC)")) {
            // In master-detail role, accept and cancel are also allowed during QUERY_STARTED even
            // while the form is disabled, so the master's query can finish.
            return fsa.getState() == FSA.QUERY_STARTED
                    || (!formFsa.isDisabled()
                    && !fsa.isStableState());
        } else if (action.equals("Preview")
                || action.equals("Print")) {
            // Detail forms never offer Preview or Print.
            return false;
        } else if (action.equals("Preferences")) {
            return fsa.isStableState();
        } else if (action.equals("Prenesi")
                || action.equals("Zatvori")) {
            return isActionPermittedLookup_Specific(action);
        } else if (action.equals("Unload")) {
            return !formFsa.isDisabled()
                    && fsa.isDataState();
        } else if (action.equals("Izreži (Ctrl+X)")) {
            return !fsa.isStableState()
                    && getFocusedField() != null
                    && tablePanel.isCellEditable(getSelectedRow(), getSelectedColumn())
                    && getFocusedField().supportsCut();
        } else if (action.equals("Kopiraj (Ctrl+C)")) {
            return fsa.getState() != FSA.NO_DATA
                    && getFocusedField() != null
                    && getFocusedField().supportsCopy();
        } else if (action.equals("Kopiraj označene retke")) {
            return fsa.isDataState();
        } else if (action.equals("Kopiraj cijeli stupac za dohvat")) {
            return fsa.isDataState();
        } else if (action.equals("Kopiraj označeno u stupcu za dohvat")) {
            return fsa.isDataState();
        } else if (action.equals("Nalijepi (Ctrl+V)")) {
            return !fsa.isStableState()
                    && getFocusedField() != null
                    && tablePanel.isCellEditable(getSelectedRow(), getSelectedColumn())
                    && getFocusedField().supportsPaste();
        } else {
            return super.isActionPermittedMD(action);
        }
    }

    /**
     * A list form only offers output, preferences and clipboard actions. Editing actions fall
     * through to the inherited rules.
     */
    protected boolean isActionPermittedList(String action) {
        if (action.equals("Preview")
                || action.equals("Print")
                || action.equals("Preferences")) {
            return fsa.isStableState();
        } else if (action.equals("Unload")) {
            return fsa.isDataState();
        } else if (action.equals("Prenesi")
                || action.equals("Zatvori")) {
            return isActionPermittedLookup_Specific(action);
        } else if (action.equals("Izreži (Ctrl+X)")) {
            return !fsa.isStableState()
                    && getFocusedField() != null
                    && tablePanel.isCellEditable(getSelectedRow(), getSelectedColumn())
                    && getFocusedField().supportsCut();
        } else if (action.equals("Kopiraj (Ctrl+C)")) {
            return fsa.getState() != FSA.NO_DATA
                    && getFocusedField() != null
                    && getFocusedField().supportsCopy();
        } else if (action.equals("Kopiraj označene retke")) {
            return fsa.isDataState();
        } else if (action.equals("Kopiraj cijeli stupac za dohvat")) {
            return fsa.isDataState();
        } else if (action.equals("Kopiraj označeno u stupcu za dohvat")) {
            return fsa.isDataState();
        } else if (action.equals("Nalijepi (Ctrl+V)")) {
            return !fsa.isStableState()
                    && getFocusedField() != null
                    && tablePanel.isCellEditable(getSelectedRow(), getSelectedColumn())
                    && getFocusedField().supportsPaste();
        } else {
            return super.isActionPermittedList(action);
        }
    }

    /**
     * Skipped entirely while the frame suppresses display. Field activation and header sort marks
     * are refreshed before the inherited refresh.
     */
    public void refresh() {
        if (frame == null || !frame.isDisplaySuppressed()) {
            activate();
            showSortInTableHeader();
            super.refresh();
        }
    }

    /**
     * Editing look. In version 2 the grid lines take the inactive field colour so they stay
     * visible on the active background.
     */
    protected void setActiveColor() {
        tablePanel.setBackground((Color) UIManager.get("FormField.activeBackground"));
        if (GUIApplicationContext.getGuiVersion() == 2) {
            tablePanel.setGridColor(UIManager.getColor("FormField.inactiveBackground"));
        }
    }

    protected void setInactiveColor() {
        tablePanel.setBackground((Color) UIManager.get("FormField.inactiveBackground"));
        if (GUIApplicationContext.getGuiVersion() == 2) {
            tablePanel.setGridColor(Color.white);
        }
    }

    /**
     * Every field is told the current state. Header tooltips exist only for columns, so only
     * visible fields get them refreshed.
     */
    protected void activate() {
        for (int i = 0; i < formFields.size(); i++) {
            FormField ff = getFormField(i);
            ff.activate(fsa.getState());
            // Hidden fields have no column, and asking for one would fail.
            if (visibleFormFields.contains(ff)) {
                refreshHeaderTooltip(ff);
            }
        }
    }

    /**
     * The field's position in visibleFormFields is its column index. A tooltip can only be set
     * when the renderer is a JComponent.
     */
    protected void refreshHeaderTooltip(FormField ff) {
        TableColumn tc = tablePanel.getColumnModel().getColumn(visibleFormFields.indexOf(ff));
        TableCellRenderer headerRen = tc.getHeaderRenderer();
        if (headerRen != null && headerRen instanceof JComponent) {
            ((JComponent) headerRen).setToolTipText(GUIApplicationContext.transformTooltip(ff.getToolTip(fsa.getState())));
        }
    }

    /**
     * Writes the input field values into the selected row's cursor slot (row + 1, because the
     * cursor is 1-based), copies them into the editors, and repaints that row.
     */
    protected void wrapperToForm() {
        int row = getSelectedRow();
        updateCursor(row + 1);
        wrapperFieldToCellEditor();
        tableModel.fireTableRowsUpdated(row, row);
    }

    public void setCommitOnEveryRow(boolean c) {
        commitOnEveryRow = c;
    }

    public boolean isCommitOnEveryRow() {
        return commitOnEveryRow;
    }

    /**
     * getCellEditorForColumn asks for row 0, so each column shares one editor across rows unless a
     * subclass returns row-specific editors.
     */
    protected void wrapperFieldToCellEditor() {
        for (int i = 0; i < visibleFormFields.size(); i++) {
            FormField ff = getVisibleFormField(i);
            WrapperField wf = ff.getWrapperField();
            getCellEditorForField(ff).setValue(wf.getFormatted());
        }
    }

    /**
     * Blanks every visible editor, so a new query row starts without text left over from an
     * earlier row.
     */
    protected void clearCellEditors() {
        for (int i = 0; i < visibleFormFields.size(); i++) {
            getCellEditorForColumn(i).setValue("");
        }
    }

    /**
     * Key handling on the table itself, outside the editor. In UPDATE_STARTED, Enter on the last row
     * appends a new row, but only if the current row parses.
     */
    public void handleKeyEvent(KeyEvent e) {
        // Only Enter on the last row, Escape, and Escape in a lookup are handled here. Other keys
        // reach the table's normal bindings.
        if (fsa.getState() == FSA.UPDATE_STARTED) {
            int direction = getMovingDirection(e);
            // Enter on the last row is consumed and appends a new row, but only when insert is
            // permitted and the current row parses. On any other row Enter is not consumed.
            if (direction == DOWN_AND_NEW) {
                if (this.getSelectedRow() == this.getRowCount() - 1) {
                    e.consume();
                    if (isActionPermittedDefault("Unesi (F8)")) {
                        if (canParseRowAndColumn()) {
                            initInsertLast();
                        }
                    }
                }
            } else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                if (isActionPermittedDefault("Odbaci (ESC)")) {
                    executeAction("Odbaci (ESC)");
                }
            }
        } else if (fsa.getState() == FSA.QUERY_STARTED) {
            if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                if (isActionPermittedDefault("Odbaci (ESC)")) {
                    executeAction("Odbaci (ESC)");
                }
            }
        } else if (isLookup()) {
            if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                if (!isActionPermittedDefault("Odbaci (ESC)")) {
                    executeSpecialAction("Odbaci (ESC)");
                }
            }
        }

    }

    /**
     * Editor-level navigation. In UPDATE_STARTED every movement key is consumed and the target
     * cell is reached only after the current cell parses. On failure the editor reopens in place,
     * and at the grid's edge the key does nothing.
     */
    public void handleEditorKeyEvent(KeyEvent e) {
        if (fsa.getState() == FSA.UPDATE_STARTED) {
            int oldColumn = getSelectedColumn();
            int oldRow = getSelectedRow();
            int maxRows = getRowCount();
            int maxColumns = getColumnCount();
            int direction = getMovingDirection(e);
            switch (direction) {
                case FORWARD:
                    e.consume();
                    if (oldColumn < maxColumns - 1) {
                        // For example, Right in row 2, column 1 parses the cell with target (2, 2)
                        // and selects it only when parsing succeeds.
                        if (parseColumn(new PositionPair(oldRow, oldColumn, oldRow, oldColumn + 1))) {
                            setRowAndColumn(oldRow, oldColumn + 1);
                        } else {
                            activateEditor();
                        }
                    }
                    break;
                case BACKWARD:
                    e.consume();
                    if (oldColumn > 0) {
                        if (parseColumn(new PositionPair(oldRow, oldColumn, oldRow, oldColumn - 1))) {
                            setRowAndColumn(oldRow, oldColumn - 1);
                        } else {
                            activateEditor();
                        }
                    }
                    break;
                case DOWN:
                    e.consume();
                    // Up and Down change rows, so the whole row is parsed and written. Passing
                    // true for simulateUserSelection lets rowSelectedByUser load the target row.
                    if (oldRow < maxRows - 1) {
                        if (parseRowAndColumn(new PositionPair(oldRow, oldColumn, oldRow + 1, oldColumn))) {
                            setRowAndColumn(oldRow + 1, oldColumn, true);
                        } else {
                            activateEditor();
                        }
                    }
                    break;
                case UP:
                    e.consume();
                    if (oldRow > 0) {
                        if (parseRowAndColumn(new PositionPair(oldRow, oldColumn, oldRow - 1, oldColumn))) {
                            setRowAndColumn(oldRow - 1, oldColumn, true);
                        } else {
                            activateEditor();
                        }
                    }
                    break;
                // Shift+Tab in column 0 wraps to the last column of the previous row and writes
                // the current row. For example, row 3, column 0 with 5 columns goes to row 2,
                // column 4.
                case BACKWARD_WITH_SKIP:
                    e.consume();
                    if (oldColumn > 0) {
                        if (parseColumn(new PositionPair(oldRow, oldColumn, oldRow, oldColumn - 1))) {
                            setRowAndColumn(oldRow, oldColumn - 1);
                        } else {
                            activateEditor();
                        }
                    } else if (oldRow > 0) {
                        if (parseRowAndColumn(new PositionPair(oldRow, oldColumn, oldRow - 1, maxColumns - 1))) {
                            setRowAndColumn(oldRow - 1, maxColumns - 1, true);
                        } else {
                            activateEditor();
                        }
                    }
                    break;
                // Tab in the last column parses the row with target (row + 1, column 0). Only the
                // failure case reopens the editor here.
                case FORWARD_WITH_SKIP:
                    e.consume();
                    if (oldColumn < maxColumns - 1) {
                        if (parseColumn(new PositionPair(oldRow, oldColumn, oldRow, oldColumn + 1))) {
                            setRowAndColumn(oldRow, oldColumn + 1, true);
                        } else {
                            activateEditor();
                        }
                    } else if (oldRow < maxRows - 1) {
                        if (!parseRowAndColumn(new PositionPair(oldRow, oldColumn, oldRow + 1, 0))) {
                            activateEditor();
                        }
                    }
                    break;
                // Enter moves down one row in the same column. On the last row it appends a new
                // row when insert is permitted and the current row parses, and otherwise keeps the
                // editor open.
                case DOWN_AND_NEW:
                    e.consume();
                    if (oldRow < maxRows - 1) {
                        if (parseRowAndColumn(new PositionPair(oldRow, oldColumn, oldRow + 1, oldColumn))) {
                            setRowAndColumn(oldRow + 1, oldColumn, true);
                        } else {
                            activateEditor();
                        }
                    } else if (isActionPermittedDefault("Unesi (F8)")) {
                        if (canParseRowAndColumn()) {
                            initInsertLast();
                        } else {
                            activateEditor();
                        }
                    }
                    break;
                default:
                    if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                        if (isActionPermittedDefault("Odbaci (ESC)")) {
                            executeAction("Odbaci (ESC)");
                        }
                    }
                    break;
            }
        } else if (fsa.getState() == FSA.QUERY_STARTED) {
            int oldColumn = getSelectedColumn();
            int oldRow = getSelectedRow();
            int maxColumns = getColumnCount();
            int direction = getMovingDirection(e);
            switch (direction) {
                case FORWARD_WITH_SKIP:
                    e.consume();
                    if (oldColumn < maxColumns - 1) {
                        if (parseColumn(new PositionPair(oldRow, oldColumn, oldRow, oldColumn + 1))) {
                            setRowAndColumn(oldRow, oldColumn + 1);
                        } else {
                            activateEditor();
                        }
                    }
                    break;
                case BACKWARD_WITH_SKIP:
                    e.consume();
                    if (oldColumn > 0) {
                        if (parseColumn(new PositionPair(oldRow, oldColumn, oldRow, oldColumn - 1))) {
                            setRowAndColumn(oldRow, oldColumn - 1);
                        } else {
                            activateEditor();
                        }
                    }
                    break;
                default:
                    if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                        if (isActionPermittedDefault("Odbaci (ESC)")) {
                            executeAction("Odbaci (ESC)");
                        } else {
                            executeSpecialAction("Odbaci (ESC)");
                        }
                    }
                    break;
            }
        } else if (isLookup()) {
            if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                if (!isActionPermittedDefault("Odbaci (ESC)")) {
                    executeSpecialAction("Odbaci (ESC)");
                }
            }
        }

    }

    /**
     * Maps keys to MovingConstants directions. Tab depends on Shift, and every other key gives
     * NOWHERE, which the switches treat as no move.
     */
    public int getMovingDirection(KeyEvent e) {
        int key = e.getKeyCode();
        switch (key) {
            case KeyEvent.VK_RIGHT:
                return FORWARD;
            case KeyEvent.VK_LEFT:
                return BACKWARD;
            case KeyEvent.VK_UP:
                return UP;
            case KeyEvent.VK_DOWN:
                return DOWN;
            case KeyEvent.VK_TAB:
                if (e.isShiftDown()) {
                    return BACKWARD_WITH_SKIP;
                }
                return FORWARD_WITH_SKIP;
            case KeyEvent.VK_ENTER:
                return DOWN_AND_NEW;
            default:
                return NOWHERE;
        }
    }

    /**
     * While this form is disabled inside a multi-form query, accept parses the current cell before
     * handing off to executeSpecialAction, and cancel hands off directly. Every other action first
     * closes the open editor and focuses the table.
     */
    public void executeAction(String action) {
        if (formFsa.isDisabled()) {
            if (action.equals("Prihvati (F10)")) {
                if (canParseRowAndColumn()) {
                    executeSpecialAction(action);
                } else {
                    activateEditor();
                }
                return;
            } else if (action.equals("Odbaci (ESC)")) {
                executeSpecialAction(action);
                return;
            }
        }
        // The guard keeps the editor call in range when the column count is zero.
        int col= getSelectedColumn();
        if (col >= 0 && col < getColumnCount()) {
            getCellEditorForColumn(col).finishEditing();
        }
        tablePanel.requestFocus();
        // The three multi-row copy actions are served here. Everything else goes to the inherited
        // dispatcher.
        if (action.equals("Kopiraj označene retke")) {
            copySelected();
        } else if (action.equals("Kopiraj cijeli stupac za dohvat")) {
            copyAllForQuery();
        } else if (action.equals("Kopiraj označeno u stupcu za dohvat")) {
            copySelectedForQuery();
        } else {
            super.executeAction(action);
        }
        setLastFocusedComponent();
    }

    /**
     * QBE strings, field values and editors are cleared before entering QUERY_STARTED so the query row
     * starts empty; the query row itself is inserted by defaultBeforeQuery, after refresh.
     */
    public void initQuery(boolean byUser) {
        // Clears old QBE strings, values and editors before entering QUERY_STARTED, so the model's
        // single query row starts empty.
        if (defaultBeforeQueryCheck()) {
            wrapper.clearQbeStrings();
            wrapper.clearWrapperFields();
            clearCellEditors();
            fsa.setState(FSA.QUERY_STARTED);
            clearMessage();
            counter.reset();

            // The order matters. Fields are masked for query input and refreshed before the
            // inherited initQuery, and the query row is added last by defaultBeforeQuery.
            maskForQuery();
            refresh();
            super.initQuery(byUser);
            // A detail form fires type 3, cause 3904. A form handling it as mdHandlesChild does
            // calls setMDKeys on this form, copying the master's key values into it.
            if (getRole() == ScreenForm.ROLE_MD) {
                fireFormEvent(3, 3904);
            }
            defaultBeforeQuery();
        }
    }

    /**
     * Detail part of a query started on the master, called from disableQueryStarted. It prepares
     * the query row like initQuery but disables the form and skips the inherited initQuery and the
     * event.
     */
    public void initQueryMultiForm() {
        if (defaultBeforeQueryCheck()) {
            wrapper.clearQbeStrings();
            wrapper.clearWrapperFields();
            clearCellEditors();
            fsa.setState(FSA.QUERY_STARTED);
            clearMessage();
            counter.reset();
            maskForQuery();
            formFsa.disable();
            refresh();
            defaultBeforeQuery();
        }
    }

    /**
     * Enters update mode for the whole grid. A unit of work begins and single selection is forced.
     * fsa.remember stores the previous state that confirmUpdate and cancelUpdate return to, the
     * change counters are reset, and modification recording starts.
     */
    public void initUpdate(boolean byUser) {
        if (defaultBeforeUpdateCheck()) {
            try {
                beginWork("UPD_INS_DEL");
                tablePanel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
                fsa.remember();
                fsa.setState(FSA.UPDATE_STARTED);
                setCommitMode();
                clearMessage();
                maskForUpdate();
                refresh();
                // When nothing is selected yet, the first visible column receives focus.
                if (getSelectedColumn() > -1) {
                    focusedField = getVisibleFormField(getSelectedColumn());
                } else {
                    focusedField = getVisibleFormField(0);
                }
                super.initUpdate(byUser);
                rowsInserted = 0;
                rowsDeleted = 0;
                rowsUpdated = 0;
                wrapper.setModRecording(true);
                setActiveColor();
                defaultBeforeUpdate();
                // When rows exist and the hook allows it, the editor opens in the current row. A
                // non-focusable column is swapped for the first editable one.
                if (beforeUpdateGrid()) {
                    if (getRowCount() > 0) {
                        FormField ff = getVisibleFormField(getSelectedColumn());
                        if (ff == null || !ff.isFocusEnabled()) {
                            selectFirstEditableColumn();
                        }
                        selectRow(getSelectedRow());
                        activateEditor();
                    }
                }
            } catch (SQLException e) {
                // A failing beginWork shows its error unless reconnect handled it, and the form
                // state stays unchanged.
                if (!reconnect(e.getErrorCode())) {
                    setMessage(e);
                }
            }
        }
    }

    /**
     * Update-mode setup for an insert or delete started from view mode. It shows no commit-mode
     * label, focuses column 0, and returns the beforeUpdateGrid result. It returns false when the
     * before-update check fails or beginWork throws.
     */
    public boolean initUpdateFromOutside() {
        if (defaultBeforeUpdateCheck()) {
            try {
                beginWork("UPD_INS_DEL");
                tablePanel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
                fsa.remember();
                fsa.setState(FSA.UPDATE_STARTED);
                clearMessage();
                maskForUpdate();
                refresh();
                focusedField = getVisibleFormField(0);
                rowsInserted = 0;
                rowsDeleted = 0;
                rowsUpdated = 0;
                super.initUpdate(true);
                wrapper.setModRecording(true);
                setActiveColor();
                defaultBeforeUpdate();
                if (beforeUpdateGrid()) {
                    return true;
                } else {
                    return false;
                }
            } catch (SQLException e) {
                if (!reconnect(e.getErrorCode())) {
                    setMessage(e);
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Hook. Returning false stops initUpdate from opening an editor, and makes
     * initUpdateFromOutside report failure.
     */
    protected boolean beforeUpdateGrid() {
        return true;
    }

    /**
     * The first edit of a viewed row (GridFSA.DATA) reloads it from the cursor, locks it and moves
     * gridFsa to UPDATE_STARTED. Returns false when the before-row check fails, the lock throws, or the hooks
     * moved the column or left a field without focus.
     */
    boolean canUpdateRow() {
        // The first edit of a viewed row reloads it from the cursor into the fields and editors,
        // so the lock and the hooks see current values.
        if (fsa.getState() == FSA.UPDATE_STARTED && gridFsa.getState() == GridFSA.DATA) {
            // colBefore is compared with the column after the hooks. A hook that moves the
            // selection makes this method return false, so the caller does not edit the original
            // cell.
            int colBefore = getSelectedColumn();
            int colAfter = getSelectedColumn();
            try {
                fetchAbsoluteCursorRow(getSelectedRow());
                cursorFieldsToInputFields();
                wrapperFieldToCellEditor();
                wrapper.setModRecording(true);
                if (!defaultBeforeUpdateRowCheck()) {
                    return false;
                }
                // The row is locked only after the before-row check passes. gridFsa UPDATE_STARTED
                // then makes the next row parse call wrapper.update.
                wrapper.lock();
                gridFsa.setState(GridFSA.UPDATE_STARTED);
                defaultBeforeUpdateRow();
                colAfter = getSelectedColumn();
                if (getFocusedField().isFocusEnabled()) {
                    beforeField();
                }
                return colBefore == colAfter && getFocusedField().isFocusEnabled();
            } catch (SQLException ex) {
                if (!reconnect(ex.getErrorCode())) {
                    setMessage(ex);
                }
                return false;
            }
        } else {
            // A row already being inserted or updated needs no reload, and only field-entry hooks
            // run.
            if (getFocusedField().isFocusEnabled()) {
                beforeField();
            }
            return getFocusedField().isFocusEnabled();
        }
    }

    public void initInsert(boolean byUser) {
        // Outside update mode, update mode is entered first. The new row goes above the selected
        // one, or at 0 when the grid is empty.
        if (fsa.getState() != FSA.UPDATE_STARTED) {
            if (initUpdateFromOutside()) {
                if (getRowCount() == 0) {
                    insertRow(0);
                } else {
                    insertRow(getSelectedRow());
                }
            }
        } else {
            // Inside update mode the current row must parse before a new row can be added above
            // it, unless nothing is selected or the grid is empty.
            int selectedRow = getSelectedRow();
            if (selectedRow < 0 || getRowCount() == 0) {
                insertRow(0);
            } else {
                if (canParseRowAndColumn()) {
                    insertRow(selectedRow);
                }
            }
        }
    }

    /**
     * Places the new row directly below the selected one, the case used when Enter is pressed on
     * the last row.
     */
    public void initInsertLast() {
        insertRow(getSelectedRow() + 1);
    }

    /**
     * row is 0-based and the cursor position is row + 1. A failed cursor insert is retried once
     * after a successful reconnect. The method returns false only when the cursor insert fails, so
     * a rejected before-insert check still returns true.
     */
    protected boolean insertRow(final int row) {
        if (defaultBeforeInsertRowCheck()) {
            try {
                insertEmptyRowToCursor(row + 1);
            } catch (SQLException e) {
                if (!reconnect(e.getErrorCode())) {
                    setMessage("Nije dozvoljeno ubaciti redak!");
                    return false;
                } else {
                    try {
                        insertEmptyRowToCursor(row + 1);
                    } catch (SQLException e1) {
                        setMessage("Nije dozvoljeno ubaciti redak!");
                        return false;
                    }
                }
            }
            // gridFsa INSERT_STARTED makes the next row parse call wrapper.insert for this row.
            tableModel.fireTableRowsInserted(row, row);
            // gridFsa INSERT_STARTED marks the row as new, so the row parse will insert it rather than update
            // it.
            gridFsa.setState(GridFSA.INSERT_STARTED);
            maskForInput();
            setRowAndColumn(row, 0);
            // Echo fields under the check tree are enabled and change flags reset, so integrity
            // checks treat the new row as untouched.
            checkAreaRootNode.enableEchoFieldsAndUnder(true);
            checkAreaRootNode.resetValueChanged();
            // Same event as in initQuery. A form handling it as mdHandlesChild copies the master
            // keys into this new row through setMDKeys.
            fireFormEvent(3, 3904);
            activate();
            // Each field pushes its value into its wrapper field. wrapperToForm then stores those
            // values in the new cursor row and in the editors.
            for (int i = 0; i < formFields.size(); i++) {
                getFormField(i).setFormFieldValue();
            }
            wrapperToForm();
            activateEditor();
            setSelectedRowIsVisible();
            defaultBeforeInsertRow();
        }
        return true;
    }

    /**
     * The model already reports one row in QUERY_STARTED, and this only announces it and selects
     * its first cell.
     */
    protected void insertRowForQuery() {
        tableModel.fireTableRowsInserted(0, 0);
        setRowAndColumn(0, 0);
    }

    /**
     * Inside update mode the current row is deleted. Confirmation is asked only with per-row
     * commit, because that delete commits at once. Outside update mode the selected rows are
     * deleted in their own transaction.
     */
    public void initDelete(boolean byUser) {
        if (fsa.getState() == FSA.UPDATE_STARTED) {
            if (commitOnEveryRow) {
                if (askComfirmDeleteRows(1)) {
                    deleteSingleRow();
                }
            } else {
                deleteSingleRow();
            }
        } else {
            initDeleteFromOutside(byUser);
        }
    }

    /**
     * Chooses the Croatian plural for the count. A count ending in 1 but not 11 takes "redak", one
     * ending in 2 to 4 but not 12 to 14 takes "retka", and all others take "redaka". For example,
     * 21 gives redak, 22 gives retka, and 12 or 5 give redaka.
     */
    protected boolean askComfirmDeleteRows(int numRows) {
        if (numRows == 1) {
            return askConfirmDeleteSingleRow();
        } else {
            String r = "";
            r = r + numRows + " ";
            if ((numRows % 10 == 1) && (numRows % 100 != 11)) {
                r = r + "redak";
            } else if (((numRows % 10 == 2) && (numRows % 100 != 12))
                    || ((numRows % 10 == 3) && (numRows % 100 != 13))
                    || ((numRows % 10 == 4) && (numRows % 100 != 14))) {
                r = r + "retka";
            } else {
                r = r + "redaka";
            }
            return askConfirmDeleteManyRows(r);
        }
    }

    /**
     * Yes or no question that returns the user's answer.
     */
    protected boolean askConfirmDeleteSingleRow() {
        return MessageDialog.askConfirm(this, "Jeste li sigurni da želite obrisati označeni redak?", "Potvrda brisanja");
    }

    protected boolean askConfirmDeleteManyRows(String mess) {
        return MessageDialog.askConfirm(this, "Označili ste " + mess.toString() + " za brisanje.\n\n"
                + "Jeste li sigurni da ih želite obrisati?", "Potvrda brisanja");
    }

    /**
     * Confirmation comes before update mode starts, so a refusal leaves the form as it was.
     * Success commits through confirmUpdate, and failure rolls back through cancelUpdate(false)
     * without the discard question.
     */
    public void initDeleteFromOutside(boolean byUser) {
        int[] selectedRows = tablePanel.getSelectedRows();
        int numRows = selectedRows.length;
        if (askComfirmDeleteRows(numRows) && initUpdateFromOutside()) {
            if (numRows == 1) {
                if (deleteSingleRow()) {
                    confirmUpdate(byUser);
                } else {
                    cancelUpdate(false);
                }
            } else {
                if (deleteRows(selectedRows)) {
                    confirmUpdate(byUser);
                } else {
                    cancelUpdate(false);
                }
            }
        }
    }

    /**
     * Deletes the selected row from the database, unless it is still only an inserted row, and
     * then from the cursor. With per-row commit it commits and begins a new unit of work. The
     * selection then moves to the row that slid into place, or to the row before, or is cleared
     * when nothing is left.
     */
    public boolean deleteSingleRow() {
        if (defaultBeforeDeleteRowCheck()) {
            boolean shouldCommit = false;
            // A row still being inserted (gridFsa INSERT_STARTED) exists only in the cursor, so no database
            // delete runs and nothing needs committing.
            if (gridFsa.getState() != GridFSA.INSERT_STARTED) {
                try {
                    wrapper.chkViewPermissions();
                    wrapper.delete();
                    rowsDeleted++;
                    shouldCommit = true;
                } catch (SQLException e) {
                    if (!reconnect(e.getErrorCode())) {
                        setMessage(e, wrapper, true);
                    }
                    return false;
                }
            }
            // Worked case: deleting index 3 of 5 rows leaves the old fifth row at index 3, so that
            // index stays selected. Deleting index 4 finds nothing at that position and selects
            // index 3.
            int selectedRow = getSelectedRow();
            boolean foundAfterDelete = false;
            try {
                foundAfterDelete = deleteRowFromCursor(selectedRow + 1);
            } catch (SQLException e) {
                if (!reconnect(e.getErrorCode())) {
                    setMessage(e, wrapper, true);
                }
                return false;
            }
            // Only a real database delete needs a commit. rowsDeleted is reset afterwards, so
            // confirmUpdate does not report it twice.
            if (commitOnEveryRow && shouldCommit) {
                try {
                    commitWork();
                    setMessage("Zapis je izbrisan iz tablice.");
                    rowsDeleted = 0;
                    beginWork("UPD_INS_DEL");
                } catch (SQLException e) {
                    if (!reconnect(e.getErrorCode())) {
                        setMessage(e, wrapper, true);
                    }
                    return false;
                }
            }
            tableModel.fireTableRowsDeleted(selectedRow, selectedRow);
            if (foundAfterDelete) {
                gridFsa.setState(GridFSA.DATA);
                maskForUpdate();
                setRowAndColumn(selectedRow, 0);
            } else if (getRowCount() == 0) {
                gridFsa.setState(GridFSA.NO_DATA);
                maskForUpdate();
                tablePanel.clearSelection();
                refreshButtons();
            } else {
                gridFsa.setState(GridFSA.DATA);
                maskForUpdate();
                setRowAndColumn(selectedRow - 1, 0);
            }
            defaultAfterDeleteRow();
            wrapper.setModRecording(false);
            wrapper.setModRecording(true);
            if (ApplicationFrame.TESTING_ENVIRONMENT) {
                pause();
            }
            return true;
        }
        return false;
    }

    /**
     * Deletes each selected row in the database in selection order. Each row is fetched and
     * selected first so the check hook sees its values, and the loop stops at the first refused
     * check. The cursor is not changed inside the loop, so the selected indices stay valid until
     * openMainCursor reloads it.
     */
    public boolean deleteRows(int[] selected) {
        int i = -1;
        try {
            for (i = 0; i < selected.length; i++) {
                dbcursor.fetchAbsolute(selected[i] + 1, cursorWrapperFieldsList);
                cursorFieldsToInputFields();
                selectRow(selected[i]);
                if (!defaultBeforeDeleteRowCheck()) {
                    break;
                }
                wrapper.delete();
                rowsDeleted++;
                defaultAfterDeleteRow();
            }
            // i equals the array length only when every row passed its check and was deleted.
            if (i != selected.length) {
                return false;
            } else {
                // Reopening the cursor drops the deleted rows, and the first row is then selected.
                openMainCursor(inputWrapperFields);
                tableModel.fireTableDataChanged();

                if (getRowCount() > 0) {
                    setRowAndColumn(0, 0);
                    setSelectedRowIsVisible();
                } else {
                    tablePanel.clearSelection();
                    clearCounterSelected();
                }
                defaultAfterDeleteMultipleRows();
            }
        } catch (SQLException e) {
            if (!reconnect(e.getErrorCode())) {
                String mess = "";
                // Names the failing row by its 1-based place in the selection. For example, an
                // error at i = 2 reports the 3rd row.
                if (i > -1) {
                    mess = mess + "Pogreška prilikom brisanja " + (i + 1) + ". retka:\n";
                }
                mess = mess + DbManager.interpret(e, wrapper);
                setMessage(mess, Message.ALERT, true);
            }
            return false;
        }
        if (ApplicationFrame.TESTING_ENVIRONMENT) {
            pause();
        }
        return true;
    }

    /**
     * Opens the main cursor and, when needed, sorts it in memory.
     */
    protected void openAndSortMainCursor(Object[] intoObjects) throws SQLException {
        openMainCursor(intoObjects);
        sortMainCursor();
    }

    /**
     * Builds the query from the wrapper's QBE manager for the given fetch objects, and loads the
     * cursor into the input fields.
     */
    protected void openMainCursor(Object[] intoObjects) throws SQLException {
        dbcursor.openAndRelease(wrapper.getQBEManager().makeQuery(intoObjects, true), inputWrapperFields);
    }

    protected void sortMainCursor() throws SQLException {
        // An in-memory sort runs only when the ORDER BY list holds unbound fields.
        if (wrapper.orderByContainsUnboundFields()) {
            sqlLogger.debug("Performing explicit sort on cursor because of unbound fields in ORDER BY list.");
            dbcursor.sortCursor(wrapper.orderByWrapperFields, wrapper.orderBySortDirection);

        }
    }

    public void confirmQuery(boolean byUser) {
        confirmQuery(byUser, true);
    }

    /**
     * ROLE_ROOT forms use the root query path. Every other role uses the master-detail path.
     */
    public void confirmQuery(boolean byUser, boolean withEvents) {
        if (getRole() == ScreenForm.ROLE_ROOT) {
            confirmQueryRoot(byUser, withEvents);
        } else {
            confirmQueryMD(byUser, withEvents);
        }
    }

    protected void openCursorForInterruptableQuery(final String selectKeyFromQBE, final Object[] intoObjects) throws SQLException {
        openMainCursor(intoObjects);
    }

    /**
     * Root query run. The previous row index is remembered, the query cell must parse, and the
     * after-query check must pass. The cursor then opens, and the previous row is reselected when
     * still in range, otherwise row 0.
     */
    protected void confirmQueryRoot(boolean byUser, boolean withEvents) {
        int lastSelectedRow = getSelectedRow();
        if (canParseRowAndColumn() && defaultAfterQueryCheck()) {
            frame.setWaitCursor();
            // A user query fires type 3, cause 3901. A detail handling it as mdHandlesParent does
            // runs askQBE, which sets the root master's QBE-failed flag when its own query row
            // does not parse. The run then stops before any database work.
            if (byUser) {
                if (withEvents) {
                    setQbeCheckFailed(false);
                    fireFormEvent(3, 3901);
                    // first check for valid QBE
                    if (isQbeCheckFailed()) {
                        frame.setDefaultCursor();
                        return;
                    } else {
                        wrapper.saveMFQbeStrings();
                    }
                }
            } else {
                // A refetch fires type 3, cause 3902. A detail handling it runs clearQBE, dropping
                // its own QBE strings before it is refetched.
                fireFormEvent(3, 3902);
            }
            // u executeInterruptable ide openCursor....
            try {
                executeInterruptableQuery(null, inputWrapperFields);
            } catch (SQLException e) {
                // A query error empties the grid and leaves NO_DATA, unless reconnect handled it.
                if (!reconnect(e.getErrorCode())) {
                    fsa.setState(FSA.NO_DATA);
                    gridFsa.setState(GridFSA.NO_DATA);
                    tableModel.fireTableDataChanged();
                    setMessage(e);
                    counter.reset();
                    tablePanel.clearSelection();
                    refresh();
                    frame.permitClosing();
                    if (withEvents) {
                        fireFormEvent(1, 1201, -1);
                    }
                }
                frame.setDefaultCursor();
                return;
            }
            if (dbcursor.getRowCount() > 0) {
                fsa.setState(FSA.DATA);
                gridFsa.setState(GridFSA.DATA);
                tableModel.fireTableDataChanged();
                defaultAfterQuery();
                // For example, with row 7 selected before and 5 rows returned, row 0 is selected.
                if (lastSelectedRow < getRowCount()) {
                    selectRow(lastSelectedRow);
                } else {
                    selectRow(0);
                }
            } else {
                fsa.setState(FSA.NO_DATA);
                gridFsa.setState(GridFSA.NO_DATA);
                tableModel.fireTableDataChanged();
                setMessage("Nema zapisa.");
                counter.reset();
                tablePanel.clearSelection();
                refresh();
                frame.permitClosing();
                defaultAfterQuery();
                if (withEvents) {
                    fireFormEvent(1, 1201, -1);
                }
            }
            frame.setDefaultCursor();
        }
        if (ApplicationFrame.TESTING_ENVIRONMENT) {
            pause();
        }
    }

    /**
     * Master-detail query run. It does no parse of a query row; the detail's QBE strings come from
     * the master. While display is suppressed only the states and the first row are set, without a
     * model notice or UI work.
     */
    protected void confirmQueryMD(boolean byUser, boolean withEvents) {
        int lastSelectedRow = getSelectedRow();
        if (defaultAfterQueryCheck()) {
            if (!byUser) {
                if (withEvents) {
                    fireFormEvent(3, 3902);
                    // A detail that retains master conditions restores its saved master QBE
                    // strings before the cursor opens.
                    if (wrapper.isRetainMFQbeCond()) {
                        wrapper.restoreMFQbeStrings(true);
                    }
                } else {
                    fireFormEvent(3, 3902);
                }
            }
            frame.setWaitCursor();
            // otvaranje cursora s master QBE-jem
            try {
                openMainCursor(inputWrapperFields);
                if (frame != null && frame.isDisplaySuppressed()) {
                    if (dbcursor.getRowCount() > 0) {
                        fsa.setState(FSA.DATA);
                        gridFsa.setState(GridFSA.DATA);
                        selectRow(0);
                    } else {
                        fsa.setState(FSA.NO_DATA);
                        gridFsa.setState(GridFSA.NO_DATA);
                    }
                    return;
                }
            } catch (SQLException e) {
                if (!reconnect(e.getErrorCode())) {
                    fsa.setState(FSA.NO_DATA);
                    gridFsa.setState(GridFSA.NO_DATA);
                    tableModel.fireTableDataChanged();
                    setMessage(e);
                    counter.reset();
                    tablePanel.clearSelection();
                    refresh();
                    frame.permitClosing();
                    if (withEvents) {
                        fireFormEvent(1, 1201, -1);
                    }
                }
                frame.setDefaultCursor();
                return;
            }
            if (dbcursor.getRowCount() > 0) {
                fsa.setState(FSA.DATA);
                gridFsa.setState(GridFSA.DATA);
                tableModel.fireTableDataChanged();
                defaultAfterQuery();
                // A user query always starts at row 0. A refetch keeps the previous row when it is
                // still in range.
                if (byUser || lastSelectedRow >= dbcursor.getRowCount()) {
                    selectRow(0);
                } else {
                    selectRow(lastSelectedRow);
                }
            } else {
                fsa.setState(FSA.NO_DATA);
                gridFsa.setState(GridFSA.NO_DATA);
                tableModel.fireTableDataChanged();
                counter.reset();
                tablePanel.clearSelection();
                refresh();
                frame.permitClosing();
                defaultAfterQuery();
                if (withEvents) {
                    fireFormEvent(1, 1201, -1);
                }
            }
            frame.setDefaultCursor();
            // Closes any editor the selection changes left open.
            int col= getSelectedColumn();
            if(col >= 0 && col < getColumnCount()){
                getCellEditorForColumn(col).finishEditing();
            }
        }
        if (ApplicationFrame.TESTING_ENVIRONMENT) {
            pause();
        }
    }

    /**
     * Parses the current cell and row first. Then the after-update and pre-commit checks run, the
     * commit follows, the form returns to the pre-update state in view mode, the rows are
     * refetched, and a message is chosen from the change counters.
     */
    public void confirmUpdate(boolean byUser) {
        if (canParseRowAndColumn()) {
            if (defaultAfterUpdateCheck()
                    && defaultAfterUpdatePreCommit()) {
                if (isMultiSelectionAllowed()) {
                    tablePanel.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
                }
                // When reconnect succeeds, the commit is tried a second time.
                try {
                    commitWork();
                } catch (SQLException e) {
                    if (reconnect(e.getErrorCode())) {
                        try {
                            commitWork();
                        } catch (SQLException e1) {
                            setMessage(e1);
                            return;
                        }
                    }
                    setMessage(e);
                    return;
                }

                // getLastState returns the state saved by fsa.remember in initUpdate.
                fsa.setState(fsa.getLastState());
                maskForView();
                refresh();
                clearCommitMode();
                defaultAfterUpdatePostCommit();
                wrapper.setModRecording(false);
                // A detail first takes the master's current QBE strings and refetches only while
                // the master has data.
                if (getRole() == ScreenForm.ROLE_MD) {
                    setQbeStringsFromMaster(getMasterForm());
                    if (getMasterForm().getFsa().getState() != FSA.NO_DATA) {
                        refetch();
                    }
                } else {
                    refetch();
                }

                // Messages: only inserts, only deletes, only updates (singular or plural), and any
                // mix gets the general "changed" text. For example, 2 inserts and 1 delete give
                // the mixed message.
                if (rowsInserted != 0
                        && rowsDeleted == 0
                        && rowsUpdated == 0) {
                    if (rowsInserted == 1) {
                        setMessage("Zapis je upisan u tablicu.");
                    } else {
                        setMessage("Zapisi su upisani u tablicu.");
                    }
                } else if (rowsInserted == 0
                        && rowsDeleted != 0
                        && rowsUpdated == 0) {
                    if (rowsDeleted == 1) {
                        setMessage("Zapis je izbrisan iz tablice.");
                    } else {
                        setMessage("Zapisi su izbrisani iz tablice.");
                    }
                } else if (rowsInserted == 0
                        && rowsDeleted == 0
                        && rowsUpdated != 0) {
                    if (rowsUpdated == 1) {
                        setMessage("Zapis je izmijenjen u tablici.");
                    } else {
                        setMessage("Zapisi su izmijenjeni u tablici.");
                    }
                } else if (rowsInserted != 0
                        || rowsDeleted != 0
                        || rowsUpdated != 0) {
                    setMessage("Zapisi su izmijenjeni u tablici.");
                }
                rowsInserted = 0;
                rowsDeleted = 0;
                rowsUpdated = 0;
                tablePanel.requestFocus();
                super.confirmUpdate(byUser);
                setInactiveColor();
                afterUpdatePostCommitPostEvent();
            } else {
                afterUpdatePreCommitFailed();
            }
        }
        if (ApplicationFrame.TESTING_ENVIRONMENT) {
            pause();
        }
    }

    /**
     * Hook run when a pre-commit check fails. By default it reopens the editor so the user stays
     * in the cell.
     */
    protected void afterUpdatePreCommitFailed() {
        activateEditor();
    }

    /**
     * Hook run after the inherited confirmUpdate, which fires its events, and after the colour
     * reset.
     */
    protected void afterUpdatePostCommitPostEvent() {
    }

    /**
     * Empties the query row, the cursor and the QBE strings, and returns the form to NO_DATA.
     */
    public void cancelQuery(boolean byUser) {
        fsa.setState(FSA.NO_DATA);
        gridFsa.setState(GridFSA.NO_DATA);

        clearMessage();
        dbcursor.clear();
        wrapper.clearQbeStrings();
        wrapper.clearWrapperFields();
        tablePanel.clearSelection();
        tableModel.fireTableDataChanged();
        refresh();
        super.cancelQuery(byUser);
    }

    /**
     * Asks before discarding only when the user cancels, commits are not per row, and more than
     * one change is pending. For example, 1 insert plus 1 update makes 2 and asks, while a single
     * change is rolled back silently.
     */
    public void cancelUpdate(boolean byUser) {
        if (byUser && !commitOnEveryRow
                && rowsInserted + rowsDeleted + rowsUpdated > 1) {
            String mess = "Učinjene promjene nad podacima:\n";
            if (rowsInserted > 0) {
                mess = mess + "\n   Unešeno zapisa: " + rowsInserted;
            }
            if (rowsDeleted > 0) {
                mess = mess + "\n   Obrisano zapisa: " + rowsDeleted;
            }
            if (rowsUpdated > 0) {
                mess = mess + "\n   Izmijenjeno zapisa: " + rowsUpdated;
            }
            mess = mess + "\n\nJeste li SIGURNI da želite odbaciti sve učinjene promjene?";
            if (!MessageDialog.askConfirm(GridForm.this, mess, "Potvrda odustajanja")) {
                return;
            }
        }
        if (isMultiSelectionAllowed()) {
            tablePanel.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        }
        // The rollback is retried once after a successful reconnect.
        try {
            rollbackWork();
        } catch (SQLException ex) {
            if (reconnect(ex.getErrorCode())) {
                try {
                    rollbackWork();
                } catch (SQLException ex1) {
                    setMessage(ex1);
                }
            } else {
                setMessage(ex);
            }
        }
        // The form returns to the state saved when update mode began, and the row state is derived
        // from it.
        fsa.setState(fsa.getLastState());
        // After rollback, GridFSA.DATA goes with FSA.DATA and GridFSA.NO_DATA with any other state.
        gridFsa.setState((fsa.getState() == FSA.DATA ? GridFSA.DATA : GridFSA.NO_DATA));
        clearMessage();
        clearCommitMode();
        rowsInserted = 0;
        rowsDeleted = 0;
        rowsUpdated = 0;
        maskForView();
        wrapper.setModRecording(false);
        refresh();
        // A detail refetches from its master. A root with data refetches itself. Otherwise
        // everything is cleared, as in cancelQuery.
        if (getRole() == ScreenForm.ROLE_MD) {
            setQbeStringsFromMaster(getMasterForm());
            refetch();
        } else if (fsa.getState() == FSA.DATA) {
            refetch();
        } else {
            dbcursor.clear();
            wrapper.clearQbeStrings();
            wrapper.clearWrapperFields();
            counter.reset();
            tablePanel.clearSelection();
            tableModel.fireTableDataChanged();
            refresh();
        }
        super.cancelUpdate(byUser);
        setInactiveColor();
    }

    /**
     * A refetch is a programmatic confirmQuery, so the cursor reopens with the current QBE strings
     * and events are fired.
     */
    public void refetch() {
        refetch(true);
    }

    public void refetch(boolean withEvents) {
        confirmQuery(false, withEvents);
    }

    /**
     * Refetch without form events, so forms listening to this one are not triggered. A detail
     * skips it while its master has no data.
     */
    public void refetchSingleForm() {
        if (getRole() == ScreenForm.ROLE_MD) {
            setQbeStringsFromMaster(getMasterForm());
            if (getMasterForm().getFsa().getState() != FSA.NO_DATA) {
                refetch(false);
            }
        } else {
            refetch(false);
        }
    }

    /**
     * Sorting by header click uses the check dialog's flags as the sort model without showing the
     * dialog. A list form reads its peer's current sort order, and other roles read the wrapper's.
     */
    private void sortFromTableHeader(String colName) {
        List orderByWrapperFields;
        List orderBySortDirection;

        if (getRole() == ScreenForm.ROLE_LIST) {
            FreeForm peerForm = (FreeForm) getPeerForm();
            orderByWrapperFields = peerForm.getCurrentOrderByWrapperFields();
            orderBySortDirection = peerForm.getCurrentOrderBySortDirection();
        } else {
            orderByWrapperFields = wrapper.orderByWrapperFields;
            orderBySortDirection = wrapper.orderBySortDirection;

        }

        getCheckDialog(false);

        checkDialog.initDialogData(formFields, orderByWrapperFields, orderBySortDirection);
        int ascFlags[] = checkDialog.getAscFlags();
        int orderFlags[] = checkDialog.getOrderFlags();
        checkDialog.getVisibleFlags();
        FormField[] dialogFormFields = checkDialog.getFormFields();
        int column = -1;
        // Matching is by label text. Two fields with the same label resolve to the later one, and
        // a field without a label is skipped.
        for (int i = 0; i < dialogFormFields.length; i++) {
            FormField formField = dialogFormFields[i];
            // Matching is by label text, so two fields with the same label resolve to the last
            // one; a field with no label is skipped.
            if (formField.getPreLabel() == null) {
                continue;
            }
            String ffName = formField.getPreLabel().getText();
            if (ffName.equals(colName)) {
                column = i;
            }
        }
        if (column == -1) {
            return;
        }
        // A column already in the sort flips its direction flag between 0 and 1. Any other column
        // becomes the only sort key with direction flag 0, and every other flag is reset to -1.
        if (orderFlags[column] == 1) {
            if (ascFlags[column] == 0) {
                ascFlags[column] = 1;
            } else {
                ascFlags[column] = 0;
            }
        } else {
            for (int i = 0; i < orderFlags.length; i++) {
                orderFlags[i] = -1;
                ascFlags[i] = -1;
            }
            orderFlags[column] = 1;
            ascFlags[column] = 0;
        }

        // The changed flags are written back and checkDialog.ok() then applies them.
        checkDialog.setAscFlags(ascFlags);
        checkDialog.setOrderFlags(orderFlags);
        checkDialog.ok();
    }

    /**
     * Marks sorted columns in the header. A column in the sort order gets HTML with its position
     * and an arrow. For example, label Naziv at position 1 with direction flag 0 becomes
     * "<html>Naziv <sup>1&darr</sup>". A column no longer sorted loses its HTML.
     */
    private void showSortInTableHeader() {

        TableColumnModel columnModel = tablePanel.getTableHeader().getColumnModel();
        List orderByWrapperFields;
        List orderBySortDirection;

        if (getRole() == ScreenForm.ROLE_LIST) {
            FreeForm peerForm = (FreeForm) getPeerForm();
            orderByWrapperFields = peerForm.getCurrentOrderByWrapperFields();
            orderBySortDirection = peerForm.getCurrentOrderBySortDirection();
        } else {
            orderByWrapperFields = wrapper.orderByWrapperFields;
            orderBySortDirection = wrapper.orderBySortDirection;

        }

        checkDialog = getCheckDialog(false);

        checkDialog.initDialogData(formFields, orderByWrapperFields, orderBySortDirection);
        checkDialog.getVisibleFlags();
        int orderFlags[] = checkDialog.getOrderFlags();
        int ascFlags[] = checkDialog.getAscFlags();
        FormField dialogFormFields[] = checkDialog.getFormFields();

        for (int i = 0; i < columnModel.getColumnCount(); i++) {
            TableColumn tableColumn = columnModel.getColumn(i);
            String colName = tableColumn.getHeaderValue().toString();
            // The label must be compared without the marker added on an earlier refresh.
            colName = stripColname(colName);
            for (int j = 0; j < dialogFormFields.length; j++) {
                FormField formField = dialogFormFields[j];
                if (formField.getPreLabel() == null || !formField.getPreLabel().getText().equals(colName)) {
                    continue;
                }
                if (orderFlags[j] > -1) {
                    tableColumn.setHeaderValue("<html>"
                            + formField.getPreLabel().getText()
                            + " <sup>" + orderFlags[j] + (ascFlags[j] == 0 ? "&darr" : "&uarr") + "</sup>");
                } else {
                    // Only HTML headers are reset, so plain headers are left alone.
                    if (((String) tableColumn.getHeaderValue()).startsWith("<html")) {
                        tableColumn.setHeaderValue(formField.getPreLabel().getText());
                    }
                }
                break;
            }

        }
    }

    /**
     * Inverse of the header marker. It cuts after "<html>" and before " <sup>" when present. For
     * example, "<html>Naziv <sup>1&darr</sup>" becomes "Naziv", and plain "Naziv" is returned
     * unchanged.
     */
    private String stripColname(String colName) {
        int prviIndex = colName.indexOf("<html>");
        if (prviIndex > -1) {
            prviIndex = prviIndex + "<html>".length();
        } else {
            prviIndex = 0;
        }
        int drugiIndex = colName.indexOf(" <sup>");
        if (drugiIndex == -1) {
            drugiIndex = colName.length();
        }
        colName = colName.substring(prviIndex, drugiIndex);
        return colName;
    }

    /**
     * Returns the shared dialog, or a new one when asked. The listener is attached only at
     * creation: "visibility" rebuilds the columns, and "sort_order" carries a list of [order,
     * directions] that sorts either this grid or, for a list form, the peer as well.
     */
    private CheckDialog getCheckDialog(boolean createNew) {
        if (checkDialog == null || createNew) {
            checkDialog = new CheckDialog(frame, "Izbor polja i redoslijeda sortiranja");
            checkDialog.addPropertyChangeListener(new PropertyChangeListener() {

                public void propertyChange(PropertyChangeEvent e) {
                    if (e.getPropertyName().equals("visibility")) {
                        initColumns();
                    } else if (e.getPropertyName().equals("sort_order")) {
                        List l = (List) e.getNewValue();
                        List order = (List) l.get(0);
                        List asc = (List) l.get(1);
                        if (getRole() == ScreenForm.ROLE_LIST) {
                            sortRowsInList(order, asc);
                        } else {
                            sortRows(order, asc);
                        }
                    }
                }
            });
        }
        return checkDialog;
    }

    /**
     * A fresh dialog is created each time, so it opens from the current order and visibility. It
     * is centred on the frame.
     */
    public void fieldChoice() {
        List orderByWrapperFields;
        List orderBySortDirection;

        if (getRole() == ScreenForm.ROLE_LIST) {
            FreeForm peerForm = (FreeForm) getPeerForm();
            orderByWrapperFields = peerForm.getCurrentOrderByWrapperFields();
            orderBySortDirection = peerForm.getCurrentOrderBySortDirection();
        } else {
            orderByWrapperFields = wrapper.orderByWrapperFields;
            orderBySortDirection = wrapper.orderBySortDirection;

        }

        CheckDialog cd = getCheckDialog(true);
        cd.initDialogData(formFields, orderByWrapperFields, orderBySortDirection);
        cd.finishInitDialog();
        cd.setLocation(GUIApplicationContext.getCenteredOnParent(cd, frame, true));
        cd.setVisible(true);

    }

    /**
     * Persists the wrapper's sort order by position. Example with two keys: orderByField.0 and
     * orderByDir.0, orderByField.1 and orderByDir.1, then orderByField.2 set to NO_MORE. The end
     * mark makes loadOrderBy ignore leftovers from an earlier, longer list.
     */
    protected void saveOrderBy() {
        for (int i = 0; i < wrapper.orderByWrapperFields.size(); i++) {
            WrapperField wf = (WrapperField) wrapper.orderByWrapperFields.get(i);
            RowWrapper rw = wf.getWrapper();
            // A sort field whose wrapper is null gets no entry at its position.
            if (rw != null) {
                String propName = getPropertyName(ORDERBY_FIELD) + "." + i;
                String fullName = rw.getFullPathName() + "/" + wf.getName();
                UserPropertyManager.setUserProperty(propName, fullName);

                propName = getPropertyName(ORDERBY_DIR) + "." + i;
                String dir = (String) wrapper.orderBySortDirection.get(i);
                UserPropertyManager.setUserProperty(propName, dir);
            }
        }
        String propName = getPropertyName(ORDERBY_FIELD) + "." + wrapper.orderByWrapperFields.size();
        String endMark = "NO_MORE";
        UserPropertyManager.setUserProperty(propName, endMark);
    }

    /**
     * Reads positions 0, 1, 2 and onward until NO_MORE, an empty name, or an empty direction.
     * Names that no longer resolve are skipped, and the wrapper's order is replaced only when at
     * least one entry resolved.
     */
    protected void loadOrderBy() {
        List order = new ArrayList();
        List asc = new ArrayList();
        int i = 0;
        boolean postoji = true;
        while (postoji) {
            String propName = getPropertyName(ORDERBY_FIELD) + "." + i;
            String fullName = UserPropertyManager.getUserProperty(propName);

            propName = getPropertyName(ORDERBY_DIR) + "." + i;
            String dir = UserPropertyManager.getUserProperty(propName);

            if (fullName.equals("NO_MORE") || fullName.equals("") || dir.equals("")) {
                postoji = false;
            } else {
                WrapperField wf = getReferenceFromFullName(fullName);
                if (wf != null) {
                    order.add(wf);
                    asc.add(dir);
                }
            }
            i++;
        }
        if (!order.isEmpty() && !asc.isEmpty()) {
            wrapper.orderByWrapperFields = order;
            wrapper.orderBySortDirection = asc;
        }

    }

    /**
     * Splits at the last "/" into wrapper path and field name. For example, "a/b/c" gives wrapper
     * "a/b" and field "c". Returns null when there is no "/" or the wrapper is not found.
     */
    protected WrapperField getReferenceFromFullName(String fullName) {
        WrapperField wf = null;
        int ind = fullName.lastIndexOf("/");
        if (ind > -1) {
            String rwName = fullName.substring(0, ind);
            String wfName = fullName.substring(ind + 1, fullName.length());
            RowWrapper parentRw = wrapper.findParentRowWrapper(rwName);
            if (parentRw != null) {
                wf = parentRw.getWrapperField(wfName);
            }
        }
        return wf;
    }

    /**
     * Stores the new order, persists it, sorts the loaded cursor in memory, and selects the index
     * sortCursor returns. The header marks are refreshed even when the grid is empty.
     */
    protected void sortRows(List order, List asc) {
        wrapper.orderByWrapperFields = order;
        wrapper.orderBySortDirection = asc;
        saveOrderBy();
        if (getRowCount() > 0) {
            frame.setWaitCursor();
            int newCurrent = dbcursor.sortCursor(order, asc, null, getSelectedRow());
            fsa.setState(FSA.DATA);
            gridFsa.setState(GridFSA.DATA);
            tableModel.fireTableDataChanged();
            frame.setDefaultCursor();
            selectRow(newCurrent);
        }
        showSortInTableHeader();
    }

    /**
     * List-form sort. Each sort field is mapped by absolute name onto the peer form's wrapper. The
     * peer keeps that order, sortCursor also receives the peer's cursor, and an event of type 1,
     * cause 1501, data -2 is fired.
     */
    protected void sortRowsInList(List order, List asc) {
        if (getRowCount() > 0) {
            frame.setWaitCursor();
            FreeForm peerForm = (FreeForm) getPeerForm();
            DbCursor peerCursor = peerForm.getDbCursor();

            List sortWfields = new ArrayList();
            // A sort field missing in the peer's wrapper ends the program through
            // errorFormAndListWrappersMissmatch.
            for (int i = 0; i < order.size(); i++) {
                WrapperField gridFormSortWrapperField = (WrapperField) order.get(i);
                String absoluteName = RowWrapper.getAbsoluteName(gridFormSortWrapperField.getWrapper());
                RowWrapper parentFormWrapper = peerForm.getWrapper().findParentRowWrapper(absoluteName);
                if (parentFormWrapper == null) {
                    errorFormAndListWrappersMissmatch("Wrapper: " + absoluteName);
                }
                WrapperField parentFormWrapperField = parentFormWrapper.getWrapperField(gridFormSortWrapperField.getName());
                if (parentFormWrapperField == null) {
                    errorFormAndListWrappersMissmatch("WrapperField: " + absoluteName + "/" + gridFormSortWrapperField.getName());
                }
                sortWfields.add(parentFormWrapperField);
            }
            peerForm.setCurrentOrderByWrapperFields(sortWfields, asc);
            int newCurrent = dbcursor.sortCursor(order, asc, peerCursor, getSelectedRow());

            fsa.setState(FSA.DATA);
            gridFsa.setState(GridFSA.DATA);
            tableModel.fireTableDataChanged();
            frame.setDefaultCursor();
            selectRow(newCurrent);
            fireFormEvent(1, 1501, -2);
        }
        showSortInTableHeader();
    }

    /**
     * Writes every cursor row's visible fields to a chosen file, one line per row. The delimiter
     * and character encoding come from the print.delimiter and print.encoding user properties. The
     * file chooser starts in the working directory.
     */
    public void unload() {
        repaint();
        String path = null;
        TxtFileChooser fc = new TxtFileChooser(new File(System.getProperty("user.dir")));
        fc.setDialogTitle("Izbor datoteke za ispis delimitiranog sadržaja tablica");

        fc.setApproveButtonToolTipText("Prihvati odabranu datoteku");
        if (fc.showDialog(this, "Prihvati") == JFileChooser.APPROVE_OPTION) {
            path = fc.getSelectedFile().getAbsolutePath();
        }

        if (path != null) {
            frame.setWaitCursor();
            String delimiter = UserPropertyManager.getUserProperty("print.delimiter");
            String encoding = UserPropertyManager.getUserProperty("print.encoding");

            FormField ff = null;
            StringBuffer buffer = new StringBuffer();
            int maxRows = dbcursor.getRowCount();
            int maxFields = visibleFormFields.size();
            String lineSeparator = System.getProperty("line.separator");
            // Each row is fetched and its visible fields' string values are joined with the
            // delimiter, with no delimiter after the last field.
            for (int i = 0; i < maxRows; i++) {
                try {
                    dbcursor.fetchAbsolute(i + 1);
                } catch (SQLException e) {
                    reconnect(e.getErrorCode());
                }
                for (int j = 0; j < maxFields; j++) {
                    ff = getVisibleFormField(j);
                    buffer.append(ff.getWrapperField().getString());
                    if (j < maxFields - 1) {
                        buffer.append(delimiter);
                    }
                }
                buffer.append(lineSeparator);
            }
            try {
                FileOutputStream fos = new FileOutputStream(path);
                Writer out = new OutputStreamWriter(fos, encoding);
                out.write(buffer.toString());
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            frame.setDefaultCursor();


        }
    }

    /**
     * Acts only on an editable selected cell. valueParsed is cleared because the editor text has
     * changed and must be parsed again.
     */
    public void cut() {
        if (getFocusedField() != null) {
            if (tablePanel.isCellEditable(getSelectedRow(), getSelectedColumn())) {
                GridCellEditor editor = getCellEditorForColumn(getSelectedColumn());
                editor.cut();
                valueParsed = false;
                activateEditor();
            }
        }
    }

    /**
     * An editable cell copies from its editor. Otherwise the field component takes the trimmed
     * formatted value and copies it from there.
     */
    public void copy() {
        FormField ff = getFocusedField();
        if (ff != null) {
            if (tablePanel.isCellEditable(getSelectedRow(), getSelectedColumn())) {
                GridCellEditor editor = getCellEditorForColumn(getSelectedColumn());
                editor.copy();
                activateEditor();
            } else {
                ff.setRawValue(ff.getWrapperField().getFormatted().trim());
                ff.selectAll();
                ff.copy();
            }
        }

    }

    /**
     * Same rules as cut.
     */
    public void paste() {
        if (getFocusedField() != null) {
            if (tablePanel.isCellEditable(getSelectedRow(), getSelectedColumn())) {
                GridCellEditor editor = getCellEditorForColumn(getSelectedColumn());
                editor.paste();
                valueParsed = false;
                activateEditor();
            }
        }

    }

    /**
     * Puts the selected rows on the clipboard as tab-separated text with a header line of labels.
     * Combo fields contribute display text instead of stored values. The walk goes through all
     * rows in order, matching k against the ascending array from getSelectedRows.
     */
    public void copySelected() {
        if (copyArea == null) {
            copyArea = new JTextArea();
        }
        copyArea.setText("");
        int[] selectedRows = tablePanel.getSelectedRows();
        FormField ff = null;
        String val = "";
        int k = 0;
        int maxFields = visibleFormFields.size();
        String lineSeparator = "\n";
        String tab = "\t";
        for (int j = 0; j < maxFields; j++) {
            ff = getVisibleFormField(j);
            String name = ff.getPreLabel().getText();
            copyArea.append(name);
            if (j < maxFields - 1) {
                copyArea.append(tab);
            }
        }
        copyArea.append(lineSeparator);
        int currRow = getSelectedRow();
        for (int i = 0; i < getRowCount(); i++) {
            fetchAbsoluteCursorRow(i);
            cursorFieldsToInputFields();
            if (k < selectedRows.length && i == selectedRows[k]) {
                for (int j = 0; j < maxFields; j++) {
                    ff = getVisibleFormField(j);
                    val = ff.getWrapperField().getString();
                    if (ff instanceof ComboBoxFormField) {
                        copyArea.append(((ComboBoxFormField) ff).getDisplayValue(val));
                    } else {
                        copyArea.append(val);
                    }
                    if (j < maxFields - 1) {
                        copyArea.append(tab);
                    }
                }
                k++;
                copyArea.append(lineSeparator);
            }
        }
        copyArea.selectAll();
        copyArea.copy();
        // The walk moved the cursor and the input fields, so the current row is reloaded into
        // fields and editors.
        fetchAbsoluteCursorRow(currRow);
        cursorFieldsToInputFields();
        wrapperFieldToCellEditor();
    }

    /**
     * Joins the selected column's values from every row with "|". For example, three rows give
     * "A|B|C". Without a selected column it only shows a message.
     */
    public void copyAllForQuery() {
        if (copyArea == null) {
            copyArea = new JTextArea();
        }
        copyArea.setText("");
        String buffer = "";
        int column = tablePanel.getSelectedColumn();
        if (column == -1) {
            setMessage("Odaberite stupac za dohvat! ");
            return;
        }
        FormField ff = null;
        String val = "";

        int currRow = getSelectedRow();
        for (int i = 0; i < getRowCount(); i++) {
            fetchAbsoluteCursorRow(i);
            cursorFieldsToInputFields();
            ff = getVisibleFormField(column);
            val = ff.getWrapperField().getString();
            if (!buffer.isEmpty()) {
                buffer = buffer + "|";
            }
            if (ff instanceof ComboBoxFormField) {
                buffer = buffer + ((ComboBoxFormField) ff).getDisplayValue(val);
            } else {
                buffer = buffer + val;
            }
        }
        copyArea.setText(buffer);
        copyArea.selectAll();
        copyArea.copy();
        fetchAbsoluteCursorRow(currRow);
        cursorFieldsToInputFields();
        wrapperFieldToCellEditor();
    }

    /**
     * Same as copyAllForQuery, but only for selected rows, in row order.
     */
    public void copySelectedForQuery() {
        if (copyArea == null) {
            copyArea = new JTextArea();
        }
        copyArea.setText("");
        String buffer = "";
        int[] selectedRows = tablePanel.getSelectedRows();
        int column = tablePanel.getSelectedColumn();
        if (column == -1) {
            setMessage("Odaberite stupac za dohvat! ");
            return;
        }
        FormField ff = null;
        String val = "";
        int k = 0;
        int currRow = getSelectedRow();
        for (int i = 0; i < getRowCount(); i++) {
            fetchAbsoluteCursorRow(i);
            cursorFieldsToInputFields();
            if (k < selectedRows.length && i == selectedRows[k]) {
                ff = getVisibleFormField(column);
                val = ff.getWrapperField().getString();
                if (!buffer.isEmpty()) {
                    buffer = buffer + "|";
                }
                if (ff instanceof ComboBoxFormField) {
                    buffer = buffer + ((ComboBoxFormField) ff).getDisplayValue(val);
                } else {
                    buffer = buffer + val;
                }
                k++;
            }
        }
        copyArea.setText(buffer);
        copyArea.selectAll();
        copyArea.copy();
        // Restores the current row after the walk, as in copySelected.
        fetchAbsoluteCursorRow(currRow);
        cursorFieldsToInputFields();
        wrapperFieldToCellEditor();
    }

    /**
     * Each visible field switches to its query-input mask. Hidden fields are left alone.
     */
    protected void maskForQuery() {
        for (int i = 0; i < visibleFormFields.size(); i++) {
            getVisibleFormField(i).setActiveForQuery();
        }
    }

    protected void maskForInput() {
        for (int i = 0; i < visibleFormFields.size(); i++) {
            getVisibleFormField(i).setActiveForInput();
        }
    }

    protected void maskForUpdate() {
        for (int i = 0; i < visibleFormFields.size(); i++) {
            getVisibleFormField(i).setActiveForUpdate();
        }
    }

    protected void maskForView() {
        for (int i = 0; i < visibleFormFields.size(); i++) {
            getVisibleFormField(i).setActiveForView();
        }
    }

    /**
     * Returns the first visible, focusable field that fails its null check, in column order, or
     * null.
     */
    protected FormField checkNulls() {
        for (int i = 0; i < visibleFormFields.size(); i++) {
            FormField ff = getVisibleFormField(i);
            if (ff.isFocusEnabled() && !ff.checkNull()) {
                return ff;
            }
        }
        return null;
    }

    /**
     * The query row is inserted before the beforeQuery hook, so the hook already sees a row.
     */
    protected final void defaultBeforeQuery() {
        insertRowForQuery();
        beforeQuery();
    }

    protected final void defaultBeforeUpdate() {
        beforeUpdate();
    }

    /**
     * A missing value does not return false. It throws FocusMovingException naming the empty
     * field, which parseColumn_Update's catch turns into a focus move to that column.
     */
    final protected boolean defaultAfterUpdateRowCheck() {
        FormField ff = checkNulls();
        if (ff != null) {
            setMessage("Podatak se mora unijeti.");
            blink();
            throw new FocusMovingException(ff);
        } else {
            return afterUpdateRowCheck();
        }
    }

    /**
     * Same rule for inserted rows.
     */
    final protected boolean defaultAfterInsertRowCheck() {
        FormField ff = checkNulls();
        if (ff != null) {
            setMessage("Podatak se mora unijeti.");
            blink();
            throw new FocusMovingException(ff);
        } else {
            return afterInsertRowCheck();
        }
    }

    /**
     * Takes the old column editor's text, closes the editor, and parses the text as QBE. Error
     * numbers -1, -2 and -3 become messages carried by FocusMovingException.
     */
    protected void checkFieldQuery_Parsing(PositionPair pos) throws FocusMovingException {
        if (!focusedField.isFocusEnabled()) {
            return;
        }
        clearMessage();
        GridCellEditor editor = getCellEditorForColumn(pos.oldColumn);
        Object value = editor.getCellEditorValue();
        editor.finishEditing();
        focusedField.setRawValue(value);
        valueParsed = true;

        try {
            focusedField.parseValueQuery();
        } catch (QBEParserException qbeExc) {
            if (qbeExc.getErrorNumber() == -1) {
                valueParsed = false;
                throw new FocusMovingException("Uvjet dohvata je pogrešno postavljen.");
            } else if (qbeExc.getErrorNumber() == -2) {
                valueParsed = false;
                throw new FocusMovingException("Unešena vrijednost je izvan dozvoljenih granica.");
            } else if (qbeExc.getErrorNumber() == -3) {
                valueParsed = false;
                throw new FocusMovingException("U ovom polju nije dozvoljeno postavljati uvjete takvog tipa.");
            }
        }
    }

    /**
     * Input counterpart of checkFieldQuery_Parsing. Format, bounds, and forbidden-character errors
     * become messages carried by FocusMovingException.
     */
    protected void checkFieldInput_Parsing(PositionPair pos) throws FocusMovingException {
        if (!focusedField.isFocusEnabled()) {
            return;
        }
        clearMessage();
        GridCellEditor editor = getCellEditorForColumn(pos.oldColumn);
        Object value = editor.getCellEditorValue();
        editor.finishEditing();
        focusedField.setRawValue(value);
        valueParsed = true;
        try {
            focusedField.parseValueInput();
        } catch (WrapperFieldParserException wfExc) {
            if (wfExc.getErrorNumber() == WrapperFieldParserException.PARSER_ERRORFORMAT) {
                valueParsed = false;
                throw new FocusMovingException("Neispravno unešena vrijednost (pogrešan tip ili format).");
            } else if (wfExc.getErrorNumber() == WrapperFieldParserException.PARSER_ERRORBOUNDS) {
                valueParsed = false;
                throw new FocusMovingException("Unešena vrijednost je izvan dozvoljenih granica.");
            } else if (wfExc.getErrorNumber() == WrapperFieldParserException.PARSER_ERRORWRONGCHARS) {
                valueParsed = false;
                throw new FocusMovingException("Ključevi ne smiju sadržavati znakove * ? : [ ]");
            } else if (wfExc.getErrorNumber() == WrapperFieldParserException.PARSER_ERRORWRONGCHARSINFIELD) {
                throw new FocusMovingException("Kratki tekstualni podaci ne smiju sadržavati znakove tab, enter i sl.");
            }
        }
    }

    /**
     * A move within the same row to a real column runs the field-to-field check. A row change or
     * leaving the form runs the whole-form check. On success the row is written to the cursor and
     * repainted.
     */
    protected void checkFieldInput_Integrities(PositionPair pos) throws FocusMovingException {
        CheckAreaNode result = null;
        // A negative old column means no source, and OUT means no target.
        FormField source = pos.oldColumn < 0 ? null : (FormField) visibleFormFields.get(pos.oldColumn);
        FormField target = pos.newColumn == PositionPair.OUT ? null : (FormField) visibleFormFields.get(pos.newColumn);
        try {
            if (source != null) {
                if (pos.newColumn != PositionPair.OUT && pos.oldRow == pos.newRow) {
                    result = checkAreaRootNode.moveFieldFocus(source, target);
                } else {
                    result = checkAreaRootNode.moveFormFocus();
                }
                if (result.isErrorActionNeeded()) {
                    valueParsed=false;
                    throw new FocusMovingException(result);
                }
                updateCursor(pos.oldRow + 1);
                tableModel.fireTableRowsUpdated(pos.oldRow, pos.oldRow);
            }
        } catch (SQLException sqlExc) {
            valueParsed=false;
            throw new FocusMovingException(sqlExc);
        }
    }

    /**
     * Falls back to lastRow while the table selection is empty.
     */
    public int getSelectedRow() {
        int sel = tablePanel.getSelectedRow();
        return sel < 0 ? lastRow : sel;
    }

    public int getSelectedColumn() {
        int sel = tablePanel.getSelectedColumn();
        return sel < 0 ? lastColumn : sel;
    }

    /**
     * Comes from the model, so it follows the state rule: 0 in NO_DATA, 1 in QUERY_STARTED,
     * otherwise the cursor count.
     */
    public int getRowCount() {
        return tablePanel.getModel().getRowCount();
    }

    public int getColumnCount() {
        return tablePanel.getColumnModel().getColumnCount();
    }

    public void selectRow(int row) {
        selectRow(row, false);
    }

    /**
     * Clamps the row into range. For example, row 9 with 5 rows selects 4, and -1 selects 0. While
     * display is suppressed the table selection is left untouched and the listener is called with
     * a synthetic event, so the row is still loaded.
     */
    public void selectRow(int row, boolean simulateUserSelection) {
        programSelection = !simulateUserSelection;
        if (frame == null || !frame.isDisplaySuppressed()) {
            tablePanel.clearSelection();
            programSelection = !simulateUserSelection;
            if (tablePanel.getRowCount() > 0) {
                if (row < 0) {
                    row = 0;
                }
                if (row > tablePanel.getRowCount() - 1) {
                    row = tablePanel.getRowCount() - 1;
                }
                tablePanel.setRowSelectionInterval(row, row);
            }
        } else {
            ListSelectionEvent e = new ListSelectionEvent(this.tablePanel.getSelectionModel(), row, row, false);
            gridRowSelectionListener.valueChanged(e);
        }
    }

    public void selectColumn(int column) {
        tablePanel.setColumnSelectionInterval(column, column);
    }

    /**
     * Selects the first visible column whose field takes focus. Nothing changes when no column
     * qualifies.
     */
    protected void selectFirstEditableColumn() {
        for (int i = 0; i < visibleFormFields.size(); i++) {
            if (getVisibleFormField(i).isFocusEnabled()) {
                selectColumn(i);
                break;
            }
        }
    }

    public void setRowAndColumn(int newRow, int newColumn) {
        setRowAndColumn(newRow, newColumn, false);
    }

    /**
     * Selects the cell, makes its field the focused one, runs the field-entry hooks, then opens
     * the editor.
     */
    public void setRowAndColumn(int newRow, int newColumn, boolean simulateUserSelection) {
        selectColumn(newColumn);
        selectRow(newRow, simulateUserSelection);
        focusedField = getVisibleFormField(newColumn);
        beforeField();
        activateEditor();
    }

    public void moveFocus(String ffName) {
        moveFocus(getVisibleFormField(ffName));
    }

    /**
     * Inside a hook window, where shouldThrowException is true, it throws FocusMovingException so
     * the running parse redirects focus. The flag is cleared first, so only one redirect happens.
     * Otherwise the field's column is selected in the current row.
     */
    public void moveFocus(FormField ff) {
        if (shouldThrowException) {
            shouldThrowException = false;
            throw new FocusMovingException(ff);
        } else {
            if (ff != null) {
                int col = visibleFormFields.indexOf(ff);
                setRowAndColumn(getSelectedRow(), col);
            }
        }
        if (ApplicationFrame.TESTING_ENVIRONMENT) {
            pause();
        }
    }

    /**
     * Opens and focuses the selected cell's editor only in QUERY_STARTED or UPDATE_STARTED.
     */
    protected void activateEditor() {
        if (fsa.getState() == FSA.UPDATE_STARTED
                || fsa.getState() == FSA.QUERY_STARTED) {
            int col= getSelectedColumn();
            shouldClearMessage = false;
            tablePanel.editCellAt(getSelectedRow(), col);
            shouldClearMessage = true;

            getCellEditorForColumn(col).takeFocus();
        }
    }

    /**
     * The field's position in the visible list is its column.
     */
    public GridCellEditor getCellEditorForField(FormField ff) {
        return getCellEditorForColumn(visibleFormFields.indexOf(ff));
    }

    /**
     * Asks for row 0, so one editor per column serves every row unless getCellEditor(row, ff) is
     * overridden.
     */
    public GridCellEditor getCellEditorForColumn(int column) {
        return (GridCellEditor) tablePanel.getCellEditor(0, column);
    }

    /**
     * Fires field event -1 when a field is left. beforeField fires 1 when one is entered.
     */
    protected void leaveField(FormField ff) {
        if (ff != null) {
            fireFormFieldEvent(-1);
        }
    }

    /**
     * Before any row and column have been selected there is nothing to parse. Outside query and
     * update mode nothing needs parsing either.
     */
    public boolean parseColumn(PositionPair pos) {
        if (pos.oldRow < 0 || pos.oldColumn < 0) {
            // dok se još nije selektirao niti redak niti kolona
            return true;
        } else if (fsa.getState() == FSA.QUERY_STARTED) {
            return parseColumn_Query(pos);
        } else if (fsa.getState() == FSA.UPDATE_STARTED) {
            return parseColumn_Update(pos);
        } else {
            return true;
        }
    }

    /**
     * Parses the query cell being left. On failure pos.newColumn is set to the old column, or to
     * the field a hook redirected to, and the method returns false.
     */
    public boolean parseColumn_Query(PositionPair pos) {
        focusedField = getVisibleFormField(pos.oldColumn);
        try {
            checkFieldQuery_Parsing(pos);
            afterField();
            tableModel.fireTableRowsUpdated(pos.oldRow, pos.oldRow);
            leaveField(focusedField);
            return true;
        } catch (FocusMovingException e) {
            Object obj = e.getObject();
            if (obj instanceof String) {
                setMessage((String) obj);
                pos.newColumn = pos.oldColumn;
            } else if (obj instanceof FormField) {
                FormField target = (FormField) obj;
                pos.newColumn = visibleFormFields.indexOf(target);
            } else if (obj instanceof SQLException) {
                if (!reconnect(((SQLException) obj).getErrorCode())) {
                    setMessage((SQLException) obj);
                    pos.newColumn = pos.oldColumn;
                }
            } else if (obj instanceof Exception) {
                setMessage(((Exception) obj).getMessage());
                pos.newColumn = pos.oldColumn;
            } else {
                setMessage(obj.toString());
                pos.newColumn = pos.oldColumn;
            }
            return false;
        }
    }

    public boolean parseRowAndColumn_Update(PositionPair pos) {
        return parseColumn_Update(pos, true);
    }

    public boolean parseColumn_Update(PositionPair pos) {
        return parseColumn_Update(pos, false);
    }

    /**
     * Leaving a cell in update mode. The order is: text parse, before-integrity hooks, integrity
     * check, after-field hooks, cursor write, leave event, then the row parse when parseRow is
     * set. Any FocusMovingException keeps focus in the old row.
     */
    protected boolean parseColumn_Update(PositionPair pos, boolean parseRow) {
        focusedField = getVisibleFormField(pos.oldColumn);
        try {
            checkFieldInput_Parsing(pos);
            afterField_BeforeCheckIntegrities();
            checkFieldInput_Integrities(pos);
            afterField();
            updateCursor(pos.oldRow + 1);
            tableModel.fireTableRowsUpdated(pos.oldRow, pos.oldRow);
            leaveField(focusedField);

            if (parseRow) {
                return parseRow_Update(pos);
            } else {
                return true;
            }
        } catch (FocusMovingException e) {
            // Even on failure the row is written to the cursor, so the grid shows the values
            // currently in the input fields.
            updateCursor(pos.oldRow + 1);
            tableModel.fireTableRowsUpdated(pos.oldRow, pos.oldRow);
            Object obj = e.getObject();
            pos.newRow = pos.oldRow;
            if (obj instanceof String) {
                setMessage((String) obj);
                pos.newColumn = pos.oldColumn;
            } else if (obj instanceof CheckAreaNode) {
                CheckAreaNode result = (CheckAreaNode) obj;
                boolean wrongEntry = true;
                // FOUND_MANY opens a lookup filtered by the failed key; a value picked there
                // clears the error. NEXT_FIELD_REDIRECTED only moves focus to the next field.
                if (result.getLastDbCheckStatus() == CheckAreaNode.FOUND_MANY) {
                    RowWrapper rw = result.getWrapper();
                    ((ClassicFormFrame) frame).setLookupWherePart(((CheckAreaFkNode) result).getPickingWherePart());
                    wrongEntry = !((ClassicFormFrame) frame).openLookupByAreaNode(rw.getFullPathName());
                    ((ClassicFormFrame) frame).setLookupWherePart("");
                    pos.newColumn = pos.oldColumn;
                } else if (result.getLastDbCheckStatus() == CheckAreaNode.KEY_FIELDS_PARTIALY_EMPTY) {
                    setMessage(result.getErrorText());
                    pos.newColumn = pos.oldColumn;
                } else if (result.getLastDbCheckStatus() == CheckAreaNode.NEXT_FIELD_REDIRECTED) {
                    FormField target = result.getNextFormField();
                    pos.newColumn = visibleFormFields.indexOf(target);
                    return false;
                }
                // For a real error, the message is shown, with ALREADY_EXISTS and FOUND_ZERO
                // marked as business-rule violations. The after-field hooks then run and focus
                // moves to the field the check names.
                if (wrongEntry) {
                    if (result.getLastDbCheckStatus() == CheckAreaNode.ALREADY_EXISTS
                            || result.getLastDbCheckStatus() == CheckAreaNode.FOUND_ZERO) {
                        setMessage(result.getErrorText(), Message.BUSSINESSRULEVIOLATION);
                    } else {
                        setMessage(result.getErrorText());
                    }
                    FormField target = result.getNextFormField();
                    try {
                        if (focusedField != null) {
                            afterField();
                        }
                    } catch (FocusMovingException e1) {
                        return false;
                    } finally {
                        leaveField(focusedField);
                        updateCursor(pos.oldRow + 1);
                        tableModel.fireTableRowsUpdated(pos.oldRow, pos.oldRow);
                        pos.newColumn = visibleFormFields.indexOf(target);
                    }
                }
            } else if (obj instanceof FormField) {
                // A hook asked for this field through moveFocus.
                FormField target = (FormField) obj;
                pos.newColumn = visibleFormFields.indexOf(target);
            } else if (obj instanceof SQLException) {
                if (!reconnect(((SQLException) obj).getErrorCode())) {
                    setMessage((SQLException) obj);
                    pos.newColumn = pos.oldColumn;
                }
            } else if (obj instanceof Exception) {
                setMessage(((Exception) obj).getMessage());
                pos.newColumn = pos.oldColumn;
            } else {
                setMessage(obj.toString());
                pos.newColumn = pos.oldColumn;
            }
            return false;
        }
    }

    /**
     * Same as parseColumn, except that in update mode the row is parsed as well, because the move
     * leaves the row.
     */
    public boolean parseRowAndColumn(PositionPair pos) {
        if (pos.oldRow < 0 || pos.oldColumn < 0) {
            // dok se još nije selektirao niti redak niti kolona
            return true;
        } else if (fsa.getState() == FSA.QUERY_STARTED) {
            return parseColumn_Query(pos);
        } else if (fsa.getState() == FSA.UPDATE_STARTED) {
            return parseRowAndColumn_Update(pos);
        } else {
            return true;
        }
    }

    /**
     * Runs the row check for an insert (GridFSA.INSERT_STARTED) or update (GridFSA.UPDATE_STARTED), then the database write. With
     * commitOnEveryRow a write commits at once and a new unit of work starts. An update changing 0
     * rows skips the commit.
     */
    protected boolean parseRow_Update(PositionPair pos) throws FocusMovingException {
        // check stays true when the row was neither inserted nor updated, such as a viewed row
        // that was never edited.
        boolean check = true;
        // While shouldThrowException is true, moveFocus in the row check hooks throws instead of
        // moving focus.
        shouldThrowException = true;
        switch (gridFsa.getState()) {
            case GridFSA.INSERT_STARTED:
                check = defaultAfterInsertRowCheck();
                break;
            case GridFSA.UPDATE_STARTED:
                check = defaultAfterUpdateRowCheck();
                break;
            default:
                break;
        }
        shouldThrowException = false;
        if (!check) {
            pos.newColumn = pos.oldColumn;
            pos.newRow = pos.oldRow;
            return false;
        } else {
            try {
                boolean needCommit = false;
                switch (gridFsa.getState()) {
                    case GridFSA.INSERT_STARTED:
                        // An inserted row is always committed with per-row commit and is written
                        // back to its cursor slot.
                        wrapper.insert();
                        needCommit = true;
                        rowsInserted++;
                        updateCursor(pos.oldRow + 1);
                        tableModel.fireTableRowsUpdated(pos.oldRow, pos.oldRow);
                        break;
                    case GridFSA.UPDATE_STARTED:
                        // An update that changed 0 rows needs no commit.
                        int countUpdated = wrapper.update();
                        needCommit = (countUpdated != 0);
                        rowsUpdated += countUpdated;
                        break;
                    default:
                        break;
                }
                // Modification recording stops after the write. canUpdateRow turns it back on for
                // the next row edited.
                wrapper.setModRecording(false);
                if (commitOnEveryRow && needCommit) {
                    commitWork();
                    switch (gridFsa.getState()) {
                        case GridFSA.INSERT_STARTED:
                            rowsInserted = 0;
                            setMessage("Zapis je upisan u tablicu.");
                            break;
                        case GridFSA.UPDATE_STARTED:
                            setMessage("Zapis je izmijenjen u tablici.");
                            rowsUpdated = 0;
                            break;
                        default:
                            break;
                    }
                    // A new unit of work begins immediately, so later rows are still covered by a
                    // transaction.
                    beginWork("UPD_INS_DEL");
                }
            } catch (SQLException e) {
                // A failed write keeps focus in the old cell and row.
                if (!reconnect(e.getErrorCode())) {
                    setMessage(e);
                }
                pos.newColumn = pos.oldColumn;
                pos.newRow = pos.oldRow;
                return false;
            }
            try {
                // After-row hooks may redirect focus by throwing. The exception is passed to
                // parseColumn_Update's catch, and the finally block still resets the row state.
                shouldThrowException = true;
                switch (gridFsa.getState()) {
                    case GridFSA.INSERT_STARTED:
                        defaultAfterInsertRow();
                        break;
                    case GridFSA.UPDATE_STARTED:
                        defaultAfterUpdateRow();
                        break;
                    default:
                        break;
                }
                shouldThrowException = false;
            } catch (FocusMovingException e) {
                throw e;
            } finally {
                // In update mode, whatever happens, the row returns to view-in-update (GridFSA.DATA), so the
                // next edit of it goes through canUpdateRow again.
                if (fsa.getState() == FSA.UPDATE_STARTED) {
                    gridFsa.setState(GridFSA.DATA);
                    maskForUpdate();
                    refreshButtons();
                }
            }
            return true;
        }
    }

    /**
     * Returns true when there is nothing to parse: no selection, or no rows.
     */
    public boolean canParseRowAndColumn() {
        if (getSelectedColumn() < 0 || getSelectedRow() < 0 || getRowCount() <= 0) {
            return true;
        } else if (fsa.getState() == FSA.QUERY_STARTED) {
            return canParseRowAndColumn_Query();
        } else if (fsa.getState() == FSA.UPDATE_STARTED) {
            return canParseRowAndColumn_Update();
        } else {
            return true;
        }
    }

    /**
     * The parse targets OUT. If the target stays unchanged the parse succeeded, and a rewrite to
     * the old column means failure. For example, old column 2 rewritten to 2 returns false.
     */
    public boolean canParseRowAndColumn_Query() {
        PositionPair pos = fromCurrentOutOfForm();
        parseColumn_Query(pos);
        if (pos.oldColumn == pos.newColumn) {
            // nepomičnost fokusa = neuspješno parsiranje
            return false;
        } else {
            return true;
        }
    }

    /**
     * Success leaves newRow at OUT. Failure resets it to the old row, and when the failure names
     * another field, that column is selected before the editor reopens.
     */
    public boolean canParseRowAndColumn_Update() {
        PositionPair pos = fromCurrentOutOfForm();
        parseRowAndColumn_Update(pos);
        if (pos.oldRow == pos.newRow) {
            if (pos.oldColumn != pos.newColumn && pos.newColumn >= 0) {
                selectColumn(pos.newColumn);
            }
            activateEditor();
            return false;
        } else {
            return true;
        }
    }
    /**
     * Point reused when scrolling up.
     */
    Point tempPoint = new Point();

    /**
     * Scrolls just enough to show the selected cell. For example, with a view at y 0 and height
     * 200 and a cell at y 190 with height 20, the view moves to y 10. A cell above the view brings
     * its top to the view's top.
     */
    public void setSelectedRowIsVisible() {
        JViewport viewport = tableScroll.getViewport();
        Rectangle tableRect = tableScroll.getViewport().getViewRect();
        Rectangle selectedCellRect = tablePanel.getCellRect(getSelectedRow(), getSelectedColumn(), false);
        if (selectedCellRect.y + selectedCellRect.height > tableRect.y + tableRect.height) {
            int newy = selectedCellRect.y + selectedCellRect.height - tableRect.height;
            tempPoint.move(tableRect.x, newy);
            viewport.setViewPosition(new Point(tableRect.x, newy));
        } else if (selectedCellRect.y < tableRect.y) {
            int newy = selectedCellRect.y;
            tempPoint.move(tableRect.x, newy);
            viewport.setViewPosition(tempPoint);
        }
    }

    public void onDoubleClick() {
    }

    /**
     * Reacts only to settled, non-empty selections. While display is suppressed it always loads
     * the first index programmatically. Otherwise it routes by programSelection, updates the
     * selected-row counter, and records lastRow.
     */
    class GridRowSelectionListener implements ListSelectionListener {

        public void valueChanged(ListSelectionEvent e) {
            if (!e.getValueIsAdjusting()) {
                if (frame != null && frame.isDisplaySuppressed()) {
                    rowSelectedProgramatically(e.getFirstIndex());
                } else {
                    ListSelectionModel lsm = (ListSelectionModel) e.getSource();
                    if (!lsm.isSelectionEmpty()) {
                        if (programSelection) {
                            rowSelectedProgramatically(lsm.getMinSelectionIndex());
                        } else {
                            rowSelectedByUser(lsm.getMinSelectionIndex());
                        }
                        // broj selektiranih redaka
                        int count = tablePanel.getSelectedRows().length;
                        if (count > 1) {
                            setCounterSelected(count);
                        } else {
                            clearCounterSelected();
                        }
                        // The minimum selected index is recorded. An empty selection never reaches
                        // here, so lastRow keeps its last value.
                        lastRow = lsm.getMinSelectionIndex();
                        programSelection = false;
                    }
                }
            }
        }
    }

    /**
     * Loads the row without user events, except that outside ROLE_LIST and UPDATE_STARTED it fires 1201 with data
     * -2 so listening forms follow. A fetch failure resets the counter and stops.
     */
    protected void rowSelectedProgramatically(int selectedRow) {
        // The query row has no cursor row behind it, so nothing is loaded in QUERY_STARTED.
        if (fsa.getState() != FSA.QUERY_STARTED) {
            try {
                dbcursor.fetchAbsolute(selectedRow + 1, cursorWrapperFieldsList);
            } catch (SQLException e) {
                if (!reconnect(e.getErrorCode())) {
                    setMessage(e);
                    counter.reset();
                    refresh();
                }
                return;
            }
            cursorFieldsToInputFields();
            wrapperFieldToCellEditor();
            if (fsa.getState() == FSA.UPDATE_STARTED) {
            }
            // The counter shows 1-based positions. For example, index 4 of 20 rows shows 5 of 20.
            counter.setMax(dbcursor.getRowCount());
            counter.setPos(selectedRow + 1);
            RowWrapper rw = getWrapper();
            // The counter is marked as filtered when master QBE conditions are retained.
            if (rw.isRetainMFQbeCond()) {
                counter.setFiltered(true);
            } else {
                counter.setFiltered(false);
            }
            refresh();
            // List forms and update mode only scroll. Other roles allow closing and notify
            // listening forms of the new row, when enabled.
            if (getRole() == ScreenForm.ROLE_LIST) {
                if (!formFsa.isDisabled()) {
                    setSelectedRowIsVisible();
                }
            } else if (fsa.getState() == FSA.UPDATE_STARTED) {
                setSelectedRowIsVisible();
            } else {
                frame.permitClosing();
                if (!formFsa.isDisabled()) {
                    fireFormEvent(1, 1201, -2);
                }
            }
        }
    }

    /**
     * Loads the clicked row. In data mode it clears the message and fires type 1, cause 1501, data
     * -2, which listening detail and list forms act on. In update mode no event is fired, and the
     * message is kept with per-row commit so the saved notice survives.
     */
    protected void rowSelectedByUser(int selectedRow) {
        if (fsa.isDataState()) {
            try {
                dbcursor.fetchAbsolute(selectedRow + 1, cursorWrapperFieldsList);
            } catch (SQLException e) {
                reconnect(e.getErrorCode());
            }
            cursorFieldsToInputFields();
            wrapperFieldToCellEditor();
            counter.setPos(selectedRow + 1);
            clearMessage();
            refreshCounter();
            if (!formFsa.isDisabled()) {
                fireFormEvent(1, 1501, -2);
            }
            setLastFocusedComponent();
        } else if (fsa.getState() == FSA.UPDATE_STARTED) {
            try {
                dbcursor.fetchAbsolute(selectedRow + 1, cursorWrapperFieldsList);
            } catch (SQLException e) {
                reconnect(e.getErrorCode());
            }
            cursorFieldsToInputFields();
            wrapperFieldToCellEditor();
            counter.setPos(selectedRow + 1);
            if (!commitOnEveryRow) {
                clearMessage();
            }
            refreshCounter();
            setLastFocusedComponent();
        }
        // Scrolls only for a single-row selection, so extending a multi-row selection does not
        // jump.
        if (tablePanel.getSelectedRowCount() == 1) {
            setSelectedRowIsVisible();
        }
    }

    /**
     * Keeps focusedField and lastColumn on the selected column. In a stable state it also fires
     * field events and refreshes the buttons.
     */
    class GridColumnSelectionListener implements ListSelectionListener {

        public void valueChanged(ListSelectionEvent e) {
            if (!e.getValueIsAdjusting()) {
                ListSelectionModel lsm =
                        (ListSelectionModel) e.getSource();
                if (!lsm.isSelectionEmpty()) {
                    focusedField = getVisibleFormField(lsm.getMinSelectionIndex());
                    if (fsa.isStableState()) {
                        if (focusedField != null) {
                            fireFormFieldEvent(-1);
                        }
                        focusedField = getVisibleFormField(lsm.getMinSelectionIndex());
                        if (focusedField != null) {
                            fireFormFieldEvent(1);
                        }
                        refreshButtons();
                    }
                    lastColumn = lsm.getMinSelectionIndex();
                }
            }
        }
    }

    /**
     * Only fields that take focus run hooks: query hooks in QUERY_STARTED, insert or update hooks in
     * UPDATE_STARTED by gridFsa.
     */
    final protected void beforeField() {
        // Non-focusable fields run no hooks and fire no entry event.
        if (focusedField.isFocusEnabled()) {
            switch (fsa.getState()) {
                case FSA.QUERY_STARTED:
                    defaultBeforeFieldQuery();
                    break;
                case FSA.UPDATE_STARTED:
                    switch (gridFsa.getState()) {
                        case GridFSA.INSERT_STARTED:
                            defaultBeforeFieldInsert();
                            defaultBeforeFieldInput();
                            break;
                        case GridFSA.UPDATE_STARTED:
                            defaultBeforeFieldUpdate();
                            defaultBeforeFieldInput();
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
            if (focusedField != null) {
                fireFormFieldEvent(1);
            }
        }
    }

    /**
     * Exit counterpart of beforeField. Hooks run with shouldThrowException set, so moveFocus
     * inside them throws to the caller's catch.
     */
    final protected void afterField() throws FocusMovingException {
        if (focusedField.isFocusEnabled()) {
            shouldThrowException = true;
            switch (fsa.getState()) {
                case FSA.QUERY_STARTED:
                    defaultAfterFieldQuery();
                    break;
                case FSA.UPDATE_STARTED:
                    switch (gridFsa.getState()) {
                        case GridFSA.INSERT_STARTED:
                            defaultAfterFieldInsert();
                            defaultAfterFieldInput();
                            break;
                        case GridFSA.UPDATE_STARTED:
                            defaultAfterFieldUpdate();
                            defaultAfterFieldInput();
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
            shouldThrowException = false;
        }
    }

    /**
     * Exit hooks that run before the integrity check, only in update mode. They can still change
     * values the check will see.
     */
    final protected void afterField_BeforeCheckIntegrities() throws FocusMovingException {
        if (focusedField.isFocusEnabled()) {
            shouldThrowException = true;
            switch (fsa.getState()) {
                case FSA.UPDATE_STARTED:
                    switch (gridFsa.getState()) {
                        case GridFSA.INSERT_STARTED:
                            defaultAfterFieldInsert_BeforeCheckIntegrities();
                            defaultAfterFieldInput_BeforeCheckIntegrities();
                            break;
                        case GridFSA.UPDATE_STARTED:
                            defaultAfterFieldUpdate_BeforeCheckIntegrities();
                            defaultAfterFieldInput_BeforeCheckIntegrities();
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
            shouldThrowException = false;
        }
    }

    /* Vraća trenutni tekst polja: u izmjeni je to vrijednost iz CellEditora
    ako se razlikuje od one u WrapperFieldu */
    protected String getValueForFetchingLookup(FormField ff) {
        // Outside update mode, or for a hidden field, the wrapper's formatted value is used.
        String wfValue = ff.getWrapperField().getFormatted();
        if (fsa.getState() == FSA.UPDATE_STARTED) {
            int index = visibleFormFields.indexOf(ff);
            if (index >= 0) {
                String edValue =
                        getCellEditorForColumn(index).getCellEditorValue().toString();
                if (!edValue.equals(wfValue)) {
                    return edValue;
                }
            }
        }
        return wfValue;
    }

    public void setFocusEnabled(String field, boolean en) {
        setFocusEnabled(getVisibleFormField(field), en);
    }

    /**
     * Disabling the focused field also closes its open editor.
     */
    public void setFocusEnabled(FormField ff, boolean en) {
        super.setFocusEnabled(ff, en);
        ff.activate(fsa.getState());
        if (focusedField == ff && !en) {
            getCellEditorForField(ff).finishEditing();
        }
    }

    /**
     * In QUERY_STARTED the value becomes the field's QBE string and raw text, and parse errors are
     * ignored. Otherwise it is stored as the wrapper value. The editor shows the formatted value
     * only when the field is visible.
     */
    public void setValue(FormField ff, WrapperField wfValue) {
        WrapperField wf = ff.getWrapperField();
        if (fsa.getState() == FSA.QUERY_STARTED) {
            ff.setRawValue(wfValue.getFormatted());
            wf.setQbeString(wfValue.getFormatted());
            try {
                ff.parseValueInput();
            } catch (WrapperFieldParserException e) {
                //do nothing
            }
        } else {
            wf.setValue(wfValue.getValue());
            ff.setFormFieldValue();
        }
        int c = visibleFormFields.indexOf(ff);
        if (c >= 0 && c < getColumnCount()) {
            getCellEditorForColumn(c).setValue(wfValue.getFormatted());
        }
    }

    /**
     * Outside query mode the editor receives the wrapper's formatted text, not the raw object.
     */
    public void setValue(FormField ff, Object value) {
        WrapperField wf = ff.getWrapperField();
        if (fsa.getState() == FSA.QUERY_STARTED) {
            wf.setQbeString(value.toString());
            ff.setRawValue(value.toString());
            try {
                ff.parseValueInput();
            } catch (WrapperFieldParserException e) {
            }
        } else {
            wf.setValue(value);
            ff.setFormFieldValue();
            value = wf.getFormatted();
        }
        int c = visibleFormFields.indexOf(ff);
        if (c >= 0 && c < getColumnCount()) {
            getCellEditorForColumn(c).setValue(value);
        }
    }

    /**
     * Primitive overloads follow the same two paths, with the value's string form shown in the
     * editor.
     */
    public void setValue(FormField ff, int value) {
        WrapperField wf = ff.getWrapperField();
        if (fsa.getState() == FSA.QUERY_STARTED) {
            wf.setQbeString(String.valueOf(value));
            ff.setRawValue(String.valueOf(value));
            try {
                ff.parseValueInput();
            } catch (WrapperFieldParserException e) {
                //do nothing
            }
        } else {
            wf.setValue(value);
            ff.setFormFieldValue();
        }
        int c = visibleFormFields.indexOf(ff);
        if (c >= 0 && c < getColumnCount()) {
            getCellEditorForColumn(c).setValue(String.valueOf(value));
        }
    }

    public void setValue(FormField ff, double value) {
        WrapperField wf = ff.getWrapperField();
        if (fsa.getState() == FSA.QUERY_STARTED) {
            wf.setQbeString(String.valueOf(value));
            ff.setRawValue(String.valueOf(value));
            try {
                ff.parseValueInput();
            } catch (WrapperFieldParserException e) {
                //do nothing
            }
        } else {
            wf.setValue(value);
            ff.setFormFieldValue();
        }
        int c = visibleFormFields.indexOf(ff);
        if (c >= 0 && c < getColumnCount()) {
            getCellEditorForColumn(c).setValue(String.valueOf(value));
        }
    }

    public void setValue(FormField ff, short value) {
        WrapperField wf = ff.getWrapperField();
        if (fsa.getState() == FSA.QUERY_STARTED) {
            wf.setQbeString(String.valueOf(value));
            ff.setRawValue(String.valueOf(value));
            try {
                ff.parseValueInput();
            } catch (WrapperFieldParserException e) {
                //do nothing
            }
        } else {
            wf.setValue(value);
            ff.setFormFieldValue();
        }
        int c = visibleFormFields.indexOf(ff);
        if (c >= 0 && c < getColumnCount()) {
            getCellEditorForColumn(c).setValue(String.valueOf(value));
        }
    }

    /**
     * Clears the QBE text in query mode or nulls the wrapper value otherwise, then blanks the
     * visible editor.
     */
    public void setNullValue(FormField ff) {
        WrapperField wf = ff.getWrapperField();
        if (fsa.getState() == FSA.QUERY_STARTED) {
            wf.setQbeString("");
            ff.setRawValue("");
            try {
                ff.parseValueInput();
            } catch (WrapperFieldParserException e) {
                //do nothing
            }
        } else {
            wf.setNull();
            ff.setFormFieldValue();
        }
        int c = visibleFormFields.indexOf(ff);
        if (c >= 0 && c < getColumnCount()) {
            getCellEditorForColumn(c).setValue(null);
        }
    }

    /**
     * A root grid handles events only from its MD children, the same way an MD grid does.
     */
    protected void rootHandlesChild(FormEvent e) {
        if (DevPropertyManager.isDebugLevel("FORMEVENT")) {
            feLogger.debug("ROOT forma [" + getName() + "] slusa >> child: " + e.toString());
        }
        ClassicForm childForm = (ClassicForm) e.getSource();
        if (childForm.getRole() == ScreenForm.ROLE_MD) {
            mdHandlesChild(e);
        }
    }

    /**
     * Reacts to events from a child form by code. Type 1 with causes 1101 to 1104 disables the
     * child, and the listed causes enable it. Type 3 maps 3701 to setupForm, 3904 to setMDKeys,
     * 3903 to fetchFromMaster, 3101 to disable and 3103 to enable.
     */
    protected void mdHandlesChild(FormEvent e) {
        if (DevPropertyManager.isDebugLevel("FORMEVENT")) {
            feLogger.debug("MD forma [" + getName() + "] slusa >> child: " + e.toString());
        }
        int type = e.getType();
        int cause = e.getCause();
        ScreenForm sourceForm = (ScreenForm) e.getSource();
        if (type == 1) {
            if (cause == 1101
                    || cause == 1102
                    || cause == 1103
                    || cause == 1104) {
                disableForm(sourceForm);
            } else if (cause == 1201
                    || cause == 1301
                    || cause == 1202
                    || cause == 1302
                    || cause == 1203
                    || cause == 1303
                    || cause == 1204
                    || cause == 1304) {
                enableForm(sourceForm);
            } else if (cause == 1204) {
                clearFromParent(sourceForm);
            }
        } else if (type == 3) {
            if (cause == 3701) {
                sourceForm.setupForm(this);
            } else if (cause == 3904) {
                if (sourceForm instanceof ClassicForm) {
                    ((ClassicForm) sourceForm).setMDKeys(this);
                }
            } else if (cause == 3903) {
                if (sourceForm instanceof ClassicForm) {
                    ((ClassicForm) sourceForm).fetchFromMaster(this);
                }
            } else if (cause == 3101) {
                disableForm(sourceForm);
            } else if (cause == 3103) {
                enableForm(sourceForm);
            }
        }
    }

    /**
     * The lookup starts disabled and is enabled only while the parent is in QUERY_STARTED, INSERT_STARTED or UPDATE_STARTED.
     */
    protected void setupLookupForm(ClassicForm parentForm) {
        fix_parentForm = parentForm;
        formFsa.disable();
        refreshButtons();
        FSA parentFsa = parentForm.getFsa();
        if (parentFsa.getState() == FSA.QUERY_STARTED
                || parentFsa.getState() == FSA.INSERT_STARTED
                || parentFsa.getState() == FSA.UPDATE_STARTED) {
            formFsa.enable();
            refresh();
        }
        // A root lookup refetches itself. An MD lookup runs its master's query filtered by the
        // parent's bound values.
        if (getRole() == ScreenForm.ROLE_ROOT) {
            refetch();
        } else if (getRole() == ScreenForm.ROLE_MD) {
            fetchFromParent_MD(parentForm);
        }
        tablePanel.requestFocus();
    }

    /**
     * Remembers the parent and refetches a root selection form.
     */
    protected void setupSelectionForm(ClassicForm parentForm) {
        fix_parentForm = parentForm;
        if (getRole() == ScreenForm.ROLE_ROOT) {
            refetch();
        }
        tablePanel.requestFocus();
    }

    /**
     * Detail fields bound to the master are hidden and fixed. Every field directly bound to this
     * wrapper, meaning not unbound, SQL-expression-bound or attribute-bound, is fixed as well. The
     * form stays disabled until the master enables it.
     */
    protected void setupMDForm(ClassicForm parentForm) {
        fix_masterForm = parentForm;
        Object[] detailBoundFields =
                (Object[]) getBoundFields().getSecond(parentForm.getName());
        setFormFieldVisibleFlag(detailBoundFields, false);
        setFormFieldFixedFlag(detailBoundFields, true);
        List list = new ArrayList();

        for (int i = 0; i < formFields.size(); i++) {
            FormField ff = getFormField(i);
            if (ff.getWrapperField().getWrapper() == wrapper
                    && !ff.getWrapperField().isUnbound()
                    && !ff.getWrapperField().isSqlExpressionBound()
                    && !ff.getWrapperField().isAttributeBound()) {
                list.add(ff);
            }
        }
        setFormFieldFixedFlag(list.toArray(), true);
        formFsa.disable();
        refreshButtons();
    }

    /**
     * Starts a query on the root master and copies the parent's bound values into the child key
     * fields. In update mode those values come from the editor text. With fetchIfFull every value
     * must be non-empty; otherwise one non-empty value is enough. For example, keys "5" and ""
     * cancel under fetchIfFull and confirm otherwise.
     */
    public void fetchFromParent_MD(ClassicForm parentForm) {
        ClassicForm masterForm = getRootMasterForm();
        masterForm.initQuery();
        Object[] parentBoundFields =
                (Object[]) boundFields.getFirst(parentForm.getName());
        Object[] childBoundFields =
                (Object[]) boundFields.getSecond(parentForm.getName());
        boolean allNulls = true;
        boolean allFull = true;
        for (int i = 0; i < parentBoundFields.length; i++) {
            FormField pff = parentForm.getFormField((String) parentBoundFields[i]);
            FormField cff = getFormField((String) childBoundFields[i]);
            String val = parentForm.getValueForFetchingLookup(pff);
            setValue(cff, val);
            if (val.equals("")) {
                allFull = false;
            }
            if (!val.equals("")) {
                allNulls = false;
            }
        }
        if (fetchIfFull) {
            if (allFull) {
                masterForm.confirmQuery();
            } else {
                masterForm.cancelQuery();
            }
        } else {
            if (!allNulls) {
                masterForm.confirmQuery();
            } else {
                masterForm.cancelQuery();
            }
        }
    }

    /**
     * In update mode the transferred values are also written into the current cursor row so the
     * grid shows them.
     */
    public void transferDataFromLookupChild(ClassicForm childForm) {
        super.transferDataFromLookupChild(childForm);
        if (fsa.getState() == FSA.UPDATE_STARTED) {
            int row = getSelectedRow();
            updateCursor(row + 1);
            tableModel.fireTableRowsUpdated(row, row);
        }
    }

    /**
     * A list form follows its peer by event code. It disables on 1103 and 1104, copies the row on
     * 1203, reloads on 1201 with data -2 or on 1202, reselects on 1501 and 1303, clears on 1101
     * and 1102, and drops a row on 1204.
     */
    protected void listHandlesParent(FormEvent e) {
        if (DevPropertyManager.isDebugLevel("FORMEVENT")) {
            feLogger.debug("LIST forma [" + getName() + "] slusa >> parent: " + e.toString());
        }
        int type = e.getType();
        int cause = e.getCause();
        ScreenForm sourceForm = (ScreenForm) e.getSource();
        if (type == 1) {
            if (cause == 1103
                    || cause == 1104) {
                formFsa.disable();
            } else if (cause == 1203) {
                if (sourceForm instanceof ClassicForm) {
                    updateList((ClassicForm) sourceForm);
                }
            } else if (cause == 1304) {
                enableForm(sourceForm);
            } else if ((cause == 1201 && e.getData() == -2)
                    || cause == 1202) {
                if (sourceForm instanceof ClassicForm) {
                    initAndFetchList((ClassicForm) sourceForm);
                }
            } else if (cause == 1501
                    || cause == 1303) {
                if (sourceForm instanceof ClassicForm) {
                    fetchList((ClassicForm) sourceForm);
                }
            } else if (cause == 1101
                    || cause == 1102) {
                if (sourceForm instanceof ClassicForm) {
                    clearList((ClassicForm) sourceForm);
                }
            } else if (cause == 1204
                    && sourceForm instanceof ClassicForm) {
                deleteRowInList((ClassicForm) sourceForm);
            }
        } else if (type == 3) {
            if (cause == 3103) {
                enableForm(sourceForm);
            } else if (cause == 3101) {
                disableForm(sourceForm);
            }
        }
    }

    /** Pretvara ulazni popis objekata, koji su u grid formi vezani na wrapper
     *  i wrapperFieldove, u odgovarajuće replike u parent formi */
    private Object[] createParentFormInputWrapperFields(Object[] inputWrapperFields, RowWrapper parentFormWrapperRoot) {
        RowWrapper gridFormWrapper = null;
        WrapperField gridFormWrapperField = null;
        RowWrapper parentFormWrapper = null;
        WrapperField parentFormWrapperField = null;
        // The result has the same length and order as the input, so it can replace the fetch
        // objects one for one.
        Object[] parentInputWrapperFields = new Object[Array.getLength(inputWrapperFields)];

        for (int i = 0; i < Array.getLength(inputWrapperFields); i++) {
            Object obj = inputWrapperFields[i];
            // A RowWrapper entry maps to the peer's wrapper with the same absolute name. A
            // WrapperField entry maps to the field of the same name in that wrapper.
            if (obj instanceof RowWrapper) {
                gridFormWrapper = (RowWrapper) obj;
                gridFormWrapperField = null;
            } else if (obj instanceof WrapperField) {
                gridFormWrapperField = (WrapperField) obj;
                gridFormWrapper = gridFormWrapperField.getWrapper(); // wrapper kojem pripada...
            }
            String absoluteName = RowWrapper.getAbsoluteName(gridFormWrapper);
            parentFormWrapper = parentFormWrapperRoot.findParentRowWrapper(absoluteName);
            if (parentFormWrapper == null) {
                errorFormAndListWrappersMissmatch("Wrapper: " + absoluteName);
            }
            if (gridFormWrapperField == null) {
                parentInputWrapperFields[i] = parentFormWrapper;
            } else {
                parentFormWrapperField = parentFormWrapper.getWrapperField(gridFormWrapperField.getName());
                if (parentFormWrapperField == null) {
                    errorFormAndListWrappersMissmatch("WrapperField: " + absoluteName + "/" + gridFormWrapperField.getName());
                }
                parentInputWrapperFields[i] = parentFormWrapperField;
            }
        }
        return parentInputWrapperFields;
    }

    /**
     * Logs the unmatched part and ends the whole program through System.exit.
     */
    private void errorFormAndListWrappersMissmatch(String stoNeMoguPronaci) {
        logger.error("*********************************************************************");
        logger.error("Ova se poruka pojavljuje u situaciji kada se Wrapperi u FreeFormi i ");
        logger.error("pripadnoj Grid (Lista) formi razlikuju u dijelu strukture koja je vazna ");
        logger.error("za njihovo povezivanje. Tipicna je pogreska da u fetchListi GridForme");
        logger.error("postoje neka polja koja su u wrapperu FreeForme detachirana.");
        logger.error("FreeForma: " + getPeerForm().getName());
        logger.error("ListForm : " + this.getName());
        logger.error("U Wrapperu master forme ne mogu pronaci: " + stoNeMoguPronaci);
        logger.error("*********************************************************************");
        System.exit(-1);
    }

    /**
     * Binds a list form to its peer for the duration of the call. It borrows the peer's QBE
     * manager and current sort order, builds parentIntoObjects, and loads rows when the peer has
     * data and is enabled. At the end it puts the peer's order and its own QBE manager back.
     */
    protected void setupListForm(ClassicForm parentForm) {
        RowWrapper parentWrapper = parentForm.getWrapper();
        QBEManager originalQBEManager = getWrapper().getQBEManager();
        getWrapper().setQBEManager(parentWrapper.getQBEManager());
        List saveParentWrapperOrderBy = parentWrapper.orderByWrapperFields;
        List saveParentWrapperSortDirection = parentWrapper.orderBySortDirection;
        parentWrapper.setOrderBy(((FreeForm) parentForm).getCurrentOrderByWrapperFields(), ((FreeForm) parentForm).getCurrentOrderBySortDirection());

        parentIntoObjects = createParentFormInputWrapperFields(this.inputWrapperFields, parentWrapper);

        fix_peerForm = parentForm;
        formFsa.disable();
        refreshButtons();
        FSA parentFsa = parentForm.getFsa();
        FormFSA parentFormFsa = parentForm.getFormFsa();
        if (parentFsa.isDataState() && !parentFormFsa.isDisabled()) {
            parentWrapper.restoreMFQbeStrings();
            frame.setWaitCursor();
            // otvaranje cursora s master QBE-jem
            try {
                openMainCursor(parentIntoObjects);
            } catch (SQLException e) {
                if (!reconnect(e.getErrorCode())) {
                    setMessage(e, true);
                }
                return;
            }
            fsa.setState(FSA.DATA);
            tableModel.fireTableDataChanged();
            Counter parentCounter = parentForm.getCounter();
            // The peer's counter is 1-based. Position 3 selects index 2, and position 0 selects
            // nothing here.
            int pos = parentCounter.getPos();
            refresh();
            frame.setDefaultCursor();
            formFsa.enable();
            if (pos > 0) {
                selectRow(pos - 1);
            }
        }
        parentWrapper.setOrderBy(saveParentWrapperOrderBy, saveParentWrapperSortDirection);
        getWrapper().setQBEManager(originalQBEManager);
    }

    /**
     * Empties the list view without touching the cursor and waits disabled for the peer.
     */
    public void clearList(ClassicForm parentForm) {
        formFsa.disable();
        fsa.setState(FSA.NO_DATA);
        tableModel.fireTableDataChanged();
        clearMessage();
        counter.reset();
        refreshCounter();
        tablePanel.clearSelection();
        refreshButtons();
    }

    /**
     * Reopens the cursor with the peer's QBE manager and restored QBE strings, then selects the
     * peer's current row through fetchList.
     */
    public void initAndFetchList(ClassicForm parentForm) {
        RowWrapper parentWrapper = parentForm.getWrapper();
        frame.setWaitCursor();
        wrapper.clearQbeStrings();
        parentWrapper.restoreMFQbeStrings();
        QBEManager originalQBEManager = getWrapper().getQBEManager();
        getWrapper().setQBEManager(parentWrapper.getQBEManager());

        try {
            openMainCursor(parentIntoObjects);
        } catch (SQLException e) {
            reconnect(e.getErrorCode());
        }
        fsa.setState(FSA.DATA);
        tableModel.fireTableDataChanged();
        fetchList(parentForm);
        frame.setDefaultCursor();
        getWrapper().setQBEManager(originalQBEManager);
    }

    /**
     * Position 0 gives -1, which selectRow clamps to 0.
     */
    public void fetchList(ClassicForm parentForm) {
        Counter parentCounter = parentForm.getCounter();
        int pos = parentCounter.getPos();
        refresh();
        selectRow(pos - 1);
        formFsa.enable();
    }

    /**
     * Copies the peer's current values into this wrapper, writes them into cursor row pos
     * (1-based), and repaints index pos - 1.
     */
    public void updateList(ClassicForm parentForm) {
        Counter parentCounter = parentForm.getCounter();
        int pos = parentCounter.getPos();
        refresh();
        selectRow(pos - 1);
        parentForm.getWrapper().copyValues(wrapper);
        updateCursor(pos);
        tableModel.fireTableRowsUpdated(pos - 1, pos - 1);
        formFsa.enable();
    }

    /**
     * Removes the selected row from the cursor only, because the peer has already deleted it.
     */
    public void deleteRowInList(ClassicForm parentForm) {
        int selectedRow = getSelectedRow();
        boolean foundAfterDelete = false;
        try {
            foundAfterDelete = deleteRowFromCursor(selectedRow + 1);
        } catch (SQLException e) {
            reconnect(e.getErrorCode());
        }
        tableModel.fireTableRowsDeleted(selectedRow, selectedRow);
        if (getRowCount() == 0) {
            formFsa.disable();
            fsa.setState(FSA.NO_DATA);
            clearMessage();
            counter.reset();
            refreshCounter();
            tablePanel.clearSelection();
            refreshButtons();
        }
    }

    /**
     * Reacts to events from this detail's master by code. 1101 starts a multi-form query or
     * disables. 1102 clears, and 1103 clears for a grid source but only disables otherwise. Row
     * changes refetch, removals clear, and type 3 causes disable, enable, clear, check QBE or drop
     * QBE.
     */
    protected void mdHandlesParent(FormEvent e) {
        if (DevPropertyManager.isDebugLevel("FORMEVENT")) {
            feLogger.debug("MD forma [" + getName() + "] slusa >> parent: " + e.toString());
        }
        int type = e.getType();
        int cause = e.getCause();
        ScreenForm sourceForm = (ScreenForm) e.getSource();
        if (type == 1) {
            if (cause == 1101) {
                disableQueryStarted(sourceForm);
            } else if (cause == 1104) {
                disableForm(sourceForm);
            } else if (cause == 1203
                    || cause == 1303
                    || cause == 1304) {
                enableForm(sourceForm);
            } else if (cause == 1102) {
                disableAndClearForm(sourceForm);
            } else if (cause == 1103) {
                if (e.getSource() instanceof GridForm) {
                    disableAndClearForm(sourceForm);
                } else {
                    disableForm(sourceForm);
                }
            } else if ((cause == 1201 && e.getData() == -2)
                    || cause == 1202
                    || cause == 1501) {
                if (sourceForm instanceof ClassicForm) {
                    fetchFromMaster((ClassicForm) sourceForm);
                }
            } else if ((cause == 1201 && e.getData() == -1)
                    || cause == 1204
                    || cause == 1301) {
                clearFromParent(sourceForm);
            }
        } else if (type == 3) {
            if (cause == 3101) {
                disableForm(sourceForm);
            } else if (cause == 3103) {
                enableForm(sourceForm);
            } else if (cause == 3102) {
                disableAndClearForm(sourceForm);
            } else if (cause == 3901) {
                askQBE(sourceForm);
            } else if (cause == 3902) {
                clearQBE(sourceForm);
            }
        }
    }

    /**
     * Copies each master key value into the matching child field, checks the referential integrity
     * of each, then writes the values into the current cursor row and editors.
     */
    public void setMDKeys(ClassicForm parentForm) {
        Object[] parentBoundFields =
                (Object[]) boundFields.getFirst(parentForm.getName());
        Object[] childBoundFields =
                (Object[]) boundFields.getSecond(parentForm.getName());
        for (int i = 0; i < parentBoundFields.length; i++) {
            WrapperField pwf = parentForm.getFormField((String) parentBoundFields[i]).getWrapperField();
            FormField cff = getFormField((String) childBoundFields[i]);
            WrapperField cwf = cff.getWrapperField();
            setValue(cff, pwf);
            try {
                wrapper.checkRefInt(cwf);
            } catch (SQLException e) {
                reconnect(e.getErrorCode());
            }
        }
        wrapperToForm();
    }

    /**
     * Clears the form, enables it, takes the master's QBE strings and refetches.
     */
    public void fetchFromMaster(ClassicForm parentForm) {
        clearForm();
        formFsa.enable();
        setQbeStringsFromMaster(parentForm);
        refetch();
    }

    /**
     * When multi-form query is on, the detail opens its own query row and passes cause 1101 down
     * to its own details. Otherwise it just clears.
     */
    public void disableQueryStarted(ScreenForm parentForm) {
        if (multiFormQueryEnabled) {
            initQueryMultiForm();
            fireFormEvent(1, 1101);
        } else {
            disableAndClearForm(parentForm);
        }
    }

    /**
     * Type 3, cause 3102 passes the clearing on to this form's own detail forms.
     */
    public void disableAndClearForm(ScreenForm parentForm) {
        formFsa.disable();
        fsa.setState(FSA.NO_DATA);
        tableModel.fireTableDataChanged();
        counter.reset();
        refreshCounter();
        refreshButtons();
        fireFormEvent(3, 3102);
    }

    public void clearFromParent(ScreenForm parentForm) {
        formFsa.disable();
        fsa.setState(FSA.NO_DATA);
        counter.reset();
        tableModel.fireTableDataChanged();
        refresh();
        fireFormEvent(3, 3102);
    }

    /**
     * Answers a master's query run. On success it runs the after-query hook and passes 3901 on. On
     * failure it keeps the editor open and sets the root master's flag, which makes
     * confirmQueryRoot stop.
     */
    public void askQBE(ScreenForm parentForm) {
        if (canParseRowAndColumn()) {
            if (defaultAfterQueryCheck()) {
                defaultAfterQuery();
                fireFormEvent(3, 3901);
            }
        } else {
            setLastFocusedComponent();
            activateEditor();
            getRootMasterForm().setQbeCheckFailed(true);
        }
    }

    /**
     * Drops QBE strings and passes the request on to this form's details.
     */
    public void clearQBE(ScreenForm parentForm) {
        wrapper.clearQbeStrings();
        fireFormEvent(3, 3902);
    }

    public void disableForm(ScreenForm parentForm) {
        formFsa.disable();
        refreshButtons();
        fireFormEvent(3, 3101);
    }

    /**
     * After enabling, details are enabled (3103) when this form has data, otherwise cleared
     * (3102).
     */
    public void enableForm(ScreenForm parentForm) {
        formFsa.enable();
        refreshButtons();
        if (fsa.getState() == FSA.DATA) {
            fireFormEvent(3, 3103);
        } else {
            fireFormEvent(3, 3102);
        }
    }

    /**
     * Stores the fetch description and gives the cursor its own clone of each field. Fetching rows
     * for display then never overwrites the values being edited, and the same index links a field
     * to its clone.
     */
    public final void setFetchFields(Object[] intoObjects) {
        inputWrapperFields = intoObjects;
        inputWrapperFieldsList = RowWrapper.createWrapperFieldList(intoObjects);
        cursorWrapperFieldsList = RowWrapper.createWrapperFieldArray(intoObjects);
        for (int i = 0; i < inputWrapperFieldsList.size(); i++) {
            WrapperField postojeci = (WrapperField) inputWrapperFieldsList.get(i);
            WrapperField novi = postojeci.makeClone();
            cursorWrapperFieldsList[i] = novi;
        }
    }

    /** prepisuje vrijednosti iz polja kursora u ulazna polja */
    final protected void cursorFieldsToInputFields() {
        // Copies values from the cursor clones into the wrapper's input fields, index by index.
        for (int i = 0; i < Array.getLength(cursorWrapperFieldsList); i++) {
            WrapperField izCursorListe = cursorWrapperFieldsList[i];
            WrapperField izInputListe = (WrapperField) inputWrapperFieldsList.get(i);
            izInputListe.setValue(izCursorListe.getValue());
        }
    }

    /** prepisuje vrijednosti iz ulaznih polja u polja kursora */
    private final void inputFieldsToCursorFields() {
        // Reverse copy, from the input fields into the clones.
        for (int i = 0; i < inputWrapperFieldsList.size(); i++) {
            WrapperField izInputListe = (WrapperField) inputWrapperFieldsList.get(i);
            WrapperField izCursorListe = cursorWrapperFieldsList[i];
            izCursorListe.setValue(izInputListe.getValue());
        }
    }

    /** zapisuje vrijednosti ulaznih polja u zadani redak kursora */
    final protected void updateCursor(int rowNum) {
        List currentRow = null;
        Object value = null;
        WrapperField wf = null;
        try {
            // Cursor positions are 1-based. Input values are written into the row list returned by
            // getCurrentRow, with null for null fields, and the clones are then synced.
            dbcursor.fetchAbsolute(rowNum, cursorWrapperFieldsList);
        } catch (SQLException e) {
            reconnect(e.getErrorCode());
        }
        currentRow = dbcursor.getCurrentRow();
        for (int i = 0; i < inputWrapperFieldsList.size(); i++) {
            wf = (WrapperField) inputWrapperFieldsList.get(i);
            if (wf.isNull()) {
                value = null;
            } else {
                value = wf.getValue();
            }
            currentRow.set(i, value);
        }
        inputFieldsToCursorFields();
    }

    /** umeće prazan redak u kursor */
    final private void insertEmptyRowToCursor(int rowNum) throws SQLException {
        // Builds a row of nulls, one per fetched field. After the insert the cursor's current row
        // is fetched and copied into the input fields, which leaves them empty for the new row.
        List row = new ArrayList(Array.getLength(cursorWrapperFieldsList));
        for (int i = 0; i < Array.getLength(cursorWrapperFieldsList); i++) {
            row.add(null);
        }
        dbcursor.insertRow(rowNum, row);
        dbcursor.fetchAbsolute(dbcursor.getCurrentPosition(), cursorWrapperFieldsList);
        cursorFieldsToInputFields();
    }

    /** briše redak iz kursora
     * @return je li nakon brisanja pronađen redak na istoj poziciji */
    final private boolean deleteRowFromCursor(int rowNum) throws SQLException {
        // Removes the row and tries the same position again. When nothing is there, both field
        // sets are nulled so no stale values remain.
        dbcursor.deleteRow(rowNum);
        boolean foundAfterDelete = dbcursor.fetchAbsolute(rowNum);
        if (!foundAfterDelete) {
            clearFields(cursorWrapperFieldsList);
            clearFields(inputWrapperFieldsList);
        }
        return foundAfterDelete;
    }

    /**
     * Nulls every field in the list.
     */
    private final void clearFields(List fieldsList) {
        for (int i = 0; i < fieldsList.size(); i++) {
            ((WrapperField) fieldsList.get(i)).setNull();
        }
    }

    private final void clearFields(WrapperField[] fieldsList) {
        for (int i = 0; i < Array.getLength(fieldsList); i++) {
            fieldsList[i].setNull();
        }
    }

    /**
     * Hook. Null means the default header renderer is used.
     */
    protected TableCellRenderer getHeaderRenderer(FormField ff) {
        return null;
    }

    /**
     * Cell renderer and editor hooks. A non-null row-specific result beats a per-field one, which
     * beats the field's default, as ExtendedJTable resolves them.
     */
    protected TableCellRenderer getCellRenderer(int row, FormField ff) {
        return null;
    }

    protected TableCellRenderer getCellRenderer(FormField ff) {
        return null;
    }

    protected TableCellEditor getCellEditor(int row, FormField ff) {
        return null;
    }

    protected TableCellEditor getCellEditor(FormField ff) {
        return null;
    }

    /**
     * Table that takes each cell's renderer and editor from the column's visible field, through
     * the form's hooks first.
     */
    private class ExtendedJTable extends JTable {

        public ExtendedJTable(TableModel tm) {
            super(tm);
        }

        public TableCellRenderer getCellRenderer(int row, int column) {
            FormField ff = (FormField) visibleFormFields.get(column);
            TableCellRenderer cr;
            if ((cr = GridForm.this.getCellRenderer(row, ff)) != null) {
                return cr;
            }
            if ((cr = GridForm.this.getCellRenderer(ff)) != null) {
                return cr;
            }
            return ff.getDefaultCellRenderer();
        }

        public TableCellEditor getCellEditor(int row, int column) {
            FormField ff = (FormField) visibleFormFields.get(column);
            TableCellEditor ce;
            if ((ce = GridForm.this.getCellEditor(row, ff)) != null) {
                return ce;
            }
            if ((ce = GridForm.this.getCellEditor(ff)) != null) {
                return ce;
            }
            return ff.getDefaultCellEditor();
        }
    }

    /**
     * Returns the cursor clone paired with a fetched wrapper field by index.
     */
    protected WrapperField getFetchWrapperField(WrapperField wf) {
        int index = inputWrapperFieldsList.indexOf(wf);
        return cursorWrapperFieldsList[index];
    }

    /**
     * Fetches only when the cursor is not already on row + 1.
     */
    protected void fetchAbsoluteCursorRow(int row) {
        if (dbcursor.getCurrentPosition() != row + 1) {
            try {
                dbcursor.fetchAbsolute(row + 1, cursorWrapperFieldsList);
            } catch (SQLException e) {
                reconnect(e.getErrorCode());
            }
        }
    }

    /**
     * Rows other than the one being inserted or updated are written straight into the cursor. The
     * edited row goes through setValue, so wrapper, field and editor stay in step.
     */
    public void setValue(FormField ff, WrapperField newValue, int row) {
        if ((gridFsa.getState() != GridFSA.UPDATE_STARTED && gridFsa.getState() != GridFSA.INSERT_STARTED) || getSelectedRow() != row) {
            dbcursor.setValue(row + 1, ff.getWrapperField(), newValue);
        } else {
            setValue(ff, newValue);
        }
    }

    public Object getValue(FormField ff, int row) {
        return getValue(ff.getWrapperField(), row);
    }

    public Integer getInteger(FormField ff, int row) {
        return getInteger(ff.getWrapperField(), row);
    }

    public Double getDouble(FormField ff, int row) {
        return getDouble(ff.getWrapperField(), row);
    }

    public String getString(FormField ff, int row) {
        return getString(ff.getWrapperField(), row);
    }

    public Short getShort(FormField ff, int row) {
        return getShort(ff.getWrapperField(), row);
    }

    public Date getDate(FormField ff, int row) {
        return getDate(ff.getWrapperField(), row);
    }

    public BigDecimal getBigDecimal(FormField ff, int row) {
        return getBigDecimal(ff.getWrapperField(), row);
    }

    public int getIntValue(FormField ff, int row) {
        return getIntValue(ff.getWrapperField(), row);
    }

    public double getDoubleValue(FormField ff, int row) {
        return getDoubleValue(ff.getWrapperField(), row);
    }

    public short getShortValue(FormField ff, int row) {
        return getShortValue(ff.getWrapperField(), row);
    }

    public boolean isValueNull(FormField ff, int row) {
        return isValueNull(ff.getWrapperField(), row);
    }

    /**
     * These getters share the form's monitor with getValueAtSynchronized, because they may move
     * the cursor.
     */
    synchronized public Object getValue(WrapperField wf, int row) {
        return getAppropriateWfield(wf, row).getValue();
    }

    synchronized public Integer getInteger(WrapperField wf, int row) {
        return getAppropriateWfield(wf, row).getInteger();
    }

    synchronized public Double getDouble(WrapperField wf, int row) {
        return getAppropriateWfield(wf, row).getDouble();
    }

    synchronized public String getString(WrapperField wf, int row) {
        return getAppropriateWfield(wf, row).getString();
    }

    synchronized public Short getShort(WrapperField wf, int row) {
        return getAppropriateWfield(wf, row).getShort();
    }

    synchronized public Date getDate(WrapperField wf, int row) {
        return getAppropriateWfield(wf, row).getDate();
    }

    synchronized public BigDecimal getBigDecimal(WrapperField wf, int row) {
        return getAppropriateWfield(wf, row).getBigDecimal();
    }

    synchronized public int getIntValue(WrapperField wf, int row) {
        return getAppropriateWfield(wf, row).getIntValue();
    }

    synchronized public double getDoubleValue(WrapperField wf, int row) {
        return getAppropriateWfield(wf, row).getDoubleValue();
    }

    synchronized public short getShortValue(WrapperField wf, int row) {
        return getAppropriateWfield(wf, row).getShortValue();
    }

    synchronized public boolean isValueNull(WrapperField wf, int row) {
        return getAppropriateWfield(wf, row).isNull();
    }

    /**
     * The row being inserted or updated answers from its live wrapper field. Any other row is
     * fetched and answered from its cursor clone, which leaves the input fields untouched.
     */
    private WrapperField getAppropriateWfield(WrapperField wf, int row) {
        if ((gridFsa.getState() != GridFSA.UPDATE_STARTED && gridFsa.getState() != GridFSA.INSERT_STARTED) || getSelectedRow() != row) {
            fetchAbsoluteCursorRow(row);
            return getFetchWrapperField(wf);
        } else {
            return wf;
        }
    }

    /**
     * Report iteration starts at row 0 when the cursor has rows.
     */
    public void moveToFirstTupleForReport() throws CustomException {
        if (dbcursor.getRowCount() > 0) {
            selectRow(0, false);
        }
    }

    /**
     * The counter holds the 1-based current position, so passing it to selectRow selects the next
     * index. For example, position 3 (index 2) moves to index 3, and past the end the clamp keeps
     * the last row.
     */
    public void moveToNextTupleForReport() throws CustomException {
        selectRow(getCurrentTupleNumber(), false);
    }

    /**
     * Returns to the row shown before the report, as if the user had picked it, then refocuses.
     */
    public void moveToStartingTupleAfterReport(int oldTupleNumber) {
        selectRow(oldTupleNumber - 1, true);
        takeFocusComponent();
    }

    public int getCurrentTupleNumber() {
        return counter.getPos();
    }

    public int getTotalTupleCount() {
        return counter.getMax();
    }

    /**
     * After a query that leaves data in a stable state, one repaint is queued on the event thread
     * when any field is a file field.
     */
    protected void afterQuery() {
        super.afterQuery();
        if (getFsa().isStableState() && getFsa().isDataState()) {
            // ako forma ima polja za datoteke, naknadno je ponovno iscrtaj
            for (Object o : this.getFormFields().getList()) {
                if (o instanceof AbstractFileFormField) {
                    EventQueue.invokeLater(new Runnable() {

                        @Override
                        public void run() {
                            repaint();
                        }
                    });
                    break;
                }
            }
        }

    }
}
