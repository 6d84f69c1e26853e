/*
 * Pops up an always-on-top window over the owner frame where the user types part of a window name,
 * or its initials, and picks a match from a list. Names go in through addItem into a
 * DefaultListModel wrapped by the inner FilteredListModel, and finishAdd sorts them. Each key
 * released in the text field re-runs the filter, selects the first match and repacks when the list
 * height would change. Enter or a double click hides the window and hands the selected name to the
 * listener given at construction. Escape, or a focus loss still unrecovered one second later,
 * hides it, and hiding returns focus to the owner.
 */
package hr.fer.zpm.app.standalone.gui.frame;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractListModel;
import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JWindow;
import javax.swing.ListSelectionModel;
import javax.swing.Timer;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * Window used when searching windows for opening.
 */
public class OpenerWindow extends JWindow {

    /**
     * Its trimmed, lower-cased text drives the filter, and it is cleared each time the window is
     * shown.
     */
    private JTextField tfFilter;
    /**
     * Single selection with fixed 15-pixel rows and 10 visible rows, which the repack check in the
     * text field's key handler relies on.
     */
    private JList list;
    private JScrollPane scrollPane;
    private FilteredListModel filteredListModel;
    /**
     * Used to centre this window on show and to get focus back on hide.
     */
    private Frame owner;
    /**
     * Receives the chosen item's string as the action command.
     */
    private ActionListener openWindowListener;

    /**
     * Constructor.
     * @param owner Owner {@link Frame} window of this window.
     * @param listener Listener used when opening a window.
     */
    public OpenerWindow(Frame owner, final ActionListener listener) {
        super(owner);
        this.owner = owner;
        openWindowListener = listener;

        setAlwaysOnTop(true);
        setAutoRequestFocus(true);

        tfFilter = new JTextField(35);
        
        // Kreiraj ljusku
        DefaultListModel source = new DefaultListModel();
        filteredListModel = new FilteredListModel(source);
        list = new JList(filteredListModel);
        // This fixed height is the row height the repack check multiplies by.
        list.setFixedCellHeight(15);
        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        list.setVisibleRowCount(10);

        // An element matches if its lower-cased text contains the filter text, or if its initials
        // start with it; "Student List Editor" has initials "SLE", so typing "sl" matches it
        // although the name has no "sl".
        ListFilter filter = new ListFilter() {
            public boolean accept(Object element) {
                String filterText;
                // contains("") is true for every element, so a blank field is replaced by a fixed
                // placeholder and does not match everything.
                if (tfFilter.getText().trim().isEmpty()) {
                    filterText = "xyxyxyxyxyx";
                } else {
                    filterText = tfFilter.getText().trim().toLowerCase();
                }
                // Initials are taken from the original text and only then lower-cased, so case in
                // the name does not matter.
                return element.toString().toLowerCase().contains(filterText)
                        || getInitials(element.toString()).toLowerCase().startsWith(filterText);
            }
        };

        filteredListModel.setFilter(filter);

        tfFilter.addKeyListener(new KeyAdapter() {

            /**
             * {@inheritDoc}
             */
            @Override
            public void keyReleased(KeyEvent e) {
                // Ako smo pritisnuli ESC; gasimo prozor
                if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    // This is the overridden setVisible, so hiding also hands focus back to the
                    // owner.
                    setVisible(false);
                } // Ako smo pritisnuli ENTER, otvaramo odabrani prozor
                else if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    openWindowFromList();
                } else if (e.getKeyCode() == KeyEvent.VK_DOWN || e.getKeyCode() == KeyEvent.VK_PAGE_DOWN
                        || e.getKeyCode() == KeyEvent.VK_END) {
                    // Navigation keys only move focus into the list; they do not re-filter, and
                    // the list's own key handler takes over.
                    list.requestFocus();
                } else {
                    // Runs on key release, so the field already holds the new text when the filter
                    // reads it.
                    filteredListModel.doFilter();

                    // odaberi prvi element
                    int listSize = list.getModel().getSize();
                    // Selecting the top match lets Enter open it straight from the text field.
                    if (listSize > 0) {
                        list.setSelectedIndex(0);
                    }
                    // The visible height is capped at 10 rows: 4 matches give 4 × 15 = 60 pixels,
                    // 25 matches give 150; pack runs only when this differs from the current
                    // height.
                    int oldHeight = list.getHeight();
                    int newHeight;
                    if (listSize <= 10) {
                        newHeight = listSize * list.getFixedCellHeight();
                    } else {
                        newHeight = 10 * list.getFixedCellHeight();
                    }
                    if (newHeight != oldHeight) {
                        pack();
                    }
                }
            }
        });

        // Dvostruki klik otvara odabrani prozor
        list.addMouseListener(new MouseAdapter() {

            /**
             * {@inheritDoc}
             */
            @Override
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2) {
                    openWindowFromList();
                }
            }
        });

        // Priključi tipkovnički listener
        list.addKeyListener(new KeyAdapter() {

            /**
             * {@inheritDoc}
             */
            @Override
            public void keyReleased(KeyEvent e) {
                // Separate ifs rather than else-if, but the key codes are distinct, so at most one
                // branch runs per key.
                if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    setVisible(false);
                }
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    openWindowFromList();
                }
                // Moving up from the first row hands focus back to the text field.
                if ((e.getKeyCode() == KeyEvent.VK_UP || e.getKeyCode() == KeyEvent.VK_PAGE_UP || e.getKeyCode() == KeyEvent.VK_HOME)
                        && list.getSelectedIndex() == 0) {
                    tfFilter.requestFocus();
                }
            }

        });

        // Focus listener koji u slučaju da izgubi fokus gasi ovaj prozor
        FocusListener focusListener = new FocusListener() {

            @Override
            public void focusGained(FocusEvent e) {
            }

            // Each focus loss starts its own one-shot timer; the shared listener is attached to
            // both the field and the list.
            @Override
            public void focusLost(FocusEvent e) {
                // Čekaj 1s
                // This waits 1 s after focus leaves before checking, so focus moving between
                // the field and the list does not close the window.
                Timer timer = new Timer(1000, new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent ev) {
                        // Ako je fokus bio izgubljen, a ovaj je prozor još uvijek vidljiv
                        // započij postupak zatvaranja
                        if (getFocusOwner() == null) {
                            // A null focus owner means neither the field nor the list holds focus
                            // after the delay.
                            setVisible(false);
                        }
                    }
                });
                timer.setRepeats(false);
                timer.start();
            }
        };
        tfFilter.addFocusListener(focusListener);
        list.addFocusListener(focusListener);

        // Najgornja labela
        setLayout(new BorderLayout());
        JLabel lbl = new JLabel("Upišite naziv ili inicijale prozora:");
        lbl.setIcon(GUIApplicationContext.getSystemIcon("tango/actions/22/go-jump.png"));
        lbl.setIconTextGap(5);
        lbl.setBorder(new CompoundBorder(new LineBorder(Color.gray.brighter().brighter(), 1), new EmptyBorder(5, 6, 5, 6)));
        add(lbl, BorderLayout.NORTH);

        // Stavi filtar
        add(tfFilter, BorderLayout.CENTER);

        // Stavi listu; okružimo je s JScrollPane
        scrollPane = new JScrollPane(list, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        add(scrollPane, BorderLayout.SOUTH);

        // Upakiraj se
        pack();
    }

    /**
     * Method called when opening selected window.
     */
    private void openWindowFromList() {
        // Does nothing when the list is empty or has no selection.
        if (list.getModel().getSize() > 0 && list.getSelectedIndex() > -1) {
            // The window is hidden and the owner focused before the listener runs.
            setVisible(false);
            owner.requestFocus();
            // The selected element's string becomes the event's action command, with id 0.
            openWindowListener.actionPerformed(new ActionEvent(this, 0, list.getSelectedValue().toString()));
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setVisible(boolean b) {
        // The window is made visible before the focus requests, which need it showing.
        super.setVisible(b);
        if (b) {
            // Re-centred on the owner every time it is shown.
            setLocation(GUIApplicationContext.getCenteredOnParent(this, owner));
            requestFocusInWindow();
            // Clearing the text fires no key event, so the list keeps its previous filtered
            // contents until the next key release in the field.
            tfFilter.setText("");
            tfFilter.requestFocusInWindow();
        } else {
            // Focus goes back to the owner whenever this window is hidden, including from the
            // timer and Escape.
            owner.requestFocus();
            owner.requestFocusInWindow();
        }
    }

    /**
     * Add window string identifier to list of opener window.
     * @param o Window string identifier.
     */
    public void addItem(Object o) {
        ((FilteredListModel) list.getModel()).addElement(o.toString());
    }

    /**
     * Method that returns first characters of words in string.
     * @param wholeString String that we are extracting first letter from.
     * @return String of all first letter from all words in parameter string.
     */
    private String getInitials(String wholeString) {
        // Splitting on a single space turns runs of spaces into empty words, which are skipped:
        // "Open  Main Window" gives "OMW".
        String[] words = wholeString.split(" ");
        String initials = "";
        for (String word : words) {
            if (!word.trim().isEmpty()) {
                initials += word.charAt(0);
            }
        }

        return initials;
    }

    /**
     * Sort words in the list after adding all of them.
     */
    public void finishAdd() {
        ((FilteredListModel) list.getModel()).sort();
    }

    /**
     * Filtrirani model liste.
     */
    private class FilteredListModel extends AbstractListModel {

        /**
         * Holds every added item; this model only exposes the accepted subset.
         */
        private final DefaultListModel _source;
        private ListFilter _filter;
        /**
         * Source positions of accepted elements in source order; getElementAt maps a visible index
         * through it.
         */
        private final ArrayList _indices = new ArrayList();

        public FilteredListModel(DefaultListModel source) {
            if (source == null) {
                throw new IllegalArgumentException("Izvorni listModel ne može biti null");
            }
            _source = source;
            // Every change to the source re-runs the filter, so the indices stay in step with each
            // add, remove or sort.
            _source.addListDataListener(new ListDataListener() {

                @Override
                public void intervalRemoved(ListDataEvent e) {
                    doFilter();
                }

                @Override
                public void intervalAdded(ListDataEvent e) {
                    doFilter();
                }

                @Override
                public void contentsChanged(ListDataEvent e) {
                    doFilter();
                }
            });
        }

        public void setFilter(ListFilter f) {
            _filter = f;
        }

        /**
         * Rebuilds the indices from scratch; with no filter set nothing is collected, no event
         * fires, and getSize falls back to the whole source.
         */
        public void doFilter() {
            _indices.clear();
            ListFilter f = _filter;
            if (f != null) {
                int count = _source.getSize();
                Object element;
                for (int i = 0; i < count; i++) {
                    element = _source.getElementAt(i);
                    if (f.accept(element)) {
                        _indices.add(Integer.valueOf(i));
                    }
                }
                // The event covers the whole source range, so the list repaints all rows.
                fireContentsChanged(this, 0, _source.getSize() - 1);
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public int getSize() {
            // Without a filter the model passes the source straight through.
            return _filter != null ? _indices.size() : _source.getSize();
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public Object getElementAt(int index) {
            return _filter != null ? _source.getElementAt(((Integer) _indices.get(index)).intValue()) : _source.getElementAt(index);
        }

        /**
         * The source listener has already re-filtered by the time this event fires.
         */
        public void addElement(Object element) {
            _source.addElement(element);
            fireContentsChanged(this, 0, _source.getSize() - 1);
        }

        /**
         * Copies the items as Strings, which addItem guarantees, and sorts them in natural String
         * order, so upper-case initial letters sort before lower-case ones.
         */
        public void sort() {
            List allElements = new ArrayList();
            for (int i = 0; i < _source.getSize(); i++) {
                allElements.add((String) _source.get(i));
            }

            Collections.sort(allElements);

            // Clearing and re-adding fires source events, and each one re-runs doFilter, once per
            // element added.
            _source.removeAllElements();

            for (Object element : allElements) {
                _source.addElement(element);
            }

            fireContentsChanged(this, 0, _source.getSize() - 1);
        }
    }

    /**
     * Interface for filter of opener window.
     */
    private interface ListFilter {

        /**
         * Method which accepts element if it passes filer requirements.
         * @param element Element to be filtered.
         * @return Boolean if element passes filter.
         */
        boolean accept(Object element);
    }
}
