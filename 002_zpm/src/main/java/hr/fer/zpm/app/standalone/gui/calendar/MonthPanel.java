package hr.fer.zpm.app.standalone.gui.calendar;

import hr.fer.zpm.common.Utilities;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Represents one of the month seen in the Calendar dialog, used internally.
 */
public class MonthPanel extends JPanel {

	/** The parent dialog of this MonthPanel. */
	private CalendarDialog calendarDialog;
	
	/** The number of days in a week. */
	public static final int DAYS_IN_WEEK = 7;
	
	/** The maximum number of weeks in any month. */
	public static final int MAX_WEEKS_IN_MONTH = 6;
	
	/** The width of each day's box. */
	private final int cellWidth = 35;
	
	/** The height of each day's box. */
	private final int cellHeight = 25;
	
	/** The height of the month name area. */
	private final int monthNameHeight = 30;
	
	/** The width of the panel. */
	private int width = cellWidth * DAYS_IN_WEEK;

	/** The height of the panel. */
	private int height = cellHeight * DAYS_IN_WEEK;

	/** The left offset of the panel. */
	private final int leftOffset = 6;

	/** The top offset of the panel. */
	private final int topOffset = 6;

	/** The scaling factor of the panel. */
	private static double factor = 1d;
	
	/** The preferred dimension for this month panel. */
	private Dimension prefDim = new Dimension(width + leftOffset * 2, height + topOffset * 2);
	
	/** A valid selection mode for this MonthPanel. */
	public static final int NO_SELECTION = 0;

	/** A valid selection mode for this MonthPanel. */
	public static final int SINGLE_SELECTION = 1;
	
	/** A valid selection mode for this MonthPanel. */
	public static final int INTERVAL_SELECTION = 2;
	
	/** The current month represented by this MonthPanel as a Calendar object. */
	private Calendar currentMonth;
	
	/** The current selection mode of this MonthPanel. */
	private int selectionMode;

	/** The head of the selection, if it exists and is an interval. */
	private Calendar selectionHead;
	
	/** The tail of the selection. If selection mode is SINGLE_SELECTION, it is equal to selectionHead. */
	private Calendar selectionTail;
	
	/** The display attribute provider of this MonthPanel. */
	private CalendarProvider provider;

	/** The date format symbols. */
	public static final DateFormatSymbols symbols = new DateFormatSymbols();

	/**
	 * Creates a new month panel that represents the specified month in the given calendar dialog.
	 * @param month the month to be represented as a Calendar object
	 * @param dialog the CalendarDialog this MonthPanel is a part of
	 * @param calendarProvider the CalendarProvider used to specify the display attributes for this MonthPanel
	 */
	public MonthPanel(Calendar month, CalendarDialog dialog, CalendarProvider calendarProvider) {
		// The panel keeps this Calendar instance rather than a copy, so incMonth, decMonth,
		// incYear and decYear change the caller's object too.
		currentMonth = month;		
		calendarDialog = dialog;
		provider = calendarProvider;
		initMonthPanel();
	}

	/**
	 * Creates a new month panel for the current month.
	 */
	public MonthPanel() {
		// The fields are still unset here, so these checks always pass and the panel starts on
		// today's month with a DefaultCalendarProvider.
		if (currentMonth == null) {
			currentMonth = Calendar.getInstance();
			currentMonth.setTime(new Date());
		}

		if (provider == null) {
			setProvider(new DefaultCalendarProvider());
		}
		initMonthPanel();
	}

	/**
	 * Initializes this MonthPanel.
	 */
	private void initMonthPanel() {
		// Head and tail start as two separate copies of the current month's date, so the first
		// click can change each one without touching the other or currentMonth.
		selectionHead = Calendar.getInstance();
		selectionHead.setTime(currentMonth.getTime());
		selectionTail = Calendar.getInstance();
		selectionTail.setTime(currentMonth.getTime());

		addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				panelClicked(e);
			}
		});
		
		addMouseMotionListener(new MouseMotionAdapter() {
			public void mouseDragged(MouseEvent e) {
				selectionDragged(e);
			}
		});
	}

	/**
	 * Sets the parent CalendarDialog for this MonthPanel.
	 * @param dialog the new parent
	 */
	public void setCalendarDialog(CalendarDialog dialog) {
		calendarDialog = dialog;
	}

	/**
	 * Sets the CalendarProvider for this MonthPanel.
	 * @param calendarProvider the new CalendarProvider
	 */
	public void setProvider(CalendarProvider calendarProvider) {
		provider = calendarProvider;
	}

	/**
	 * Get the CalendarProvider of this MonthPanel.
	 * @return the CalendarProvider of this MonthPanel
	 */
	public CalendarProvider getProvider() {
		return provider;
	}

	/**
	 * Sets the current month represented by this MonthPanel.
	 * @param month the new current month
	 */
	public void setCurrentMonth(Calendar month) {
		currentMonth = month;
	}
	
	/**
	 * Get the current month represented by this MonthPanel.
	 * @return the current month
	 */
	public Calendar getCurrentMonth() {
		return currentMonth;
	}
	
	/**
	 * Sets the scaling factor for this MonthPanel.
	 * @param newFactor the new scaling factor
	 */
	public void setFactor(double newFactor) {
		// The factor is static, so setting it here rescales drawShapes output for every
		// MonthPanel, not just this one.
		factor = newFactor;
	}
	
	/**
	 * Get the current scaling factor of this MonthPanel.
	 * @return the current scaling factor 
	 */
	public double getFactor() {
		return factor;
	}
	
	/**
	 * Sets the current month and year represented by this MonthPanel.
	 * @param month the new current month
	 * @param year the new current year
	 */
	public void setMonthAndYear(int month, int year) {
		Calendar c = Calendar.getInstance();
		// The month is zero-based, as Calendar.set expects. The time of day stays at the moment of
		// the call.
		c.set(year, month, 1);
		currentMonth = c;
		try {
			// The month has already changed above, so it stays changed even when the provider
			// throws. The exception is only printed.
			provider.setMonth(currentMonth);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Increases the current month.
	 */
	public void incMonth() {
		currentMonth.add(Calendar.MONTH, 1);
	}

	/**
	 * Decreases the current month.
	 */
	public void decMonth() {
		currentMonth.add(Calendar.MONTH, -1);
	}

	/**
	 * Increases the current year.
	 */
	public void incYear() {
		currentMonth.add(Calendar.YEAR, 1);
	}

	/**
	 * Decreases the current year.
	 */
	public void decYear() {
		currentMonth.add(Calendar.YEAR, -1);
	}

	/**
	 * Sets the selection mode of this MonthPanel.
	 * @param mode the new selection mode
	 */
	public void setSelectionMode(int mode) {
		selectionMode = mode;
	}

	/**
	 * Manages clicks on this MonthPanel.
	 * @param e the event which caused this invocation
	 */
	private void panelClicked(MouseEvent e) {
		// A double click confirms the dialog, or cancels it in NO_SELECTION mode. Its first press
		// has already come through as a single click and set the selection.
		if (e.getClickCount() > 1) {
			if (selectionMode == NO_SELECTION) {
				cancel();
			} else {
				ok();
			}
		} else {
			int x = e.getX();
			int y = e.getY();
			
			// The grid is drawn transposed: rows are weekdays, Monday to Sunday, and columns are
			// weeks. Column 0 holds the day names, so clicks left of leftOffset + cellWidth are
			// ignored.
			if (x > (leftOffset + cellWidth) && x < (leftOffset + width) && y > topOffset && y < (topOffset + height)) {
				// The column is zero-based with the day-name column at 0, so week columns start at
				// 1. The row is one-based, 1 to 7.
				int col = (x - leftOffset) / cellWidth;
				int row = (y - topOffset) / cellHeight + 1;
				
				Calendar first = getFirstDay(currentMonth);
				int firstDayRow = computeRow(first.get(Calendar.DATE), first.get(Calendar.DAY_OF_WEEK) - 1);
				// This inverts computeRow and computeColumn. If the 1st is a Wednesday
				// (firstDayRow 3), clicking column 1, row 3 gives 0 * 7 + 3 - 2 = 1. Column 2, row
				// 5 gives 7 + 5 - 2 = 10. Cells before the 1st or after the last day give values
				// outside 1..last and are ignored.
				int dayOfMonth = (col - 1) * DAYS_IN_WEEK + row - (firstDayRow - 1);
				Calendar last = getLastDay(currentMonth); 
				if (dayOfMonth >= 1 && dayOfMonth <= last.get(Calendar.DATE)) {
					// Shift-click in interval mode moves only the tail and keeps the head as the
					// anchor. Any other click collapses the selection to the one clicked day.
					if (e.isShiftDown() && selectionMode == INTERVAL_SELECTION && selectionHead != null) {
						selectionTail.setTime(currentMonth.getTime());
						selectionTail.set(Calendar.DATE, dayOfMonth);
					} else {
						if (selectionHead == null) {
							selectionHead = Calendar.getInstance();
							selectionTail = Calendar.getInstance();
						}
						selectionHead.setTime(currentMonth.getTime());
						selectionHead.set(Calendar.DATE, dayOfMonth);
						selectionTail.setTime(currentMonth.getTime());
						selectionTail.set(Calendar.DATE, dayOfMonth);
					}
					
					repaintMonthPanel();
					// A right click also selects the day first, so the details are shown for the
					// day just clicked (selectionTail), at the click's screen position.
					if (SwingUtilities.isRightMouseButton(e) && calendarDialog != null) {
						Point p = e.getPoint();
						SwingUtilities.convertPointToScreen(p, this);
						provider.showDetails(calendarDialog, p, selectionTail);
					}
				}
			}
		}
	}
	
	/**
	 * Invoked when the user drags the mouse over this panel.
	 * @param e the MouseEvent causing this invocation
	 */
	private void selectionDragged(MouseEvent e) {
		// Dragging only extends intervals. It moves the tail and leaves the head where the press
		// put it, so the tail may end up before the head.
		if (selectionMode == INTERVAL_SELECTION && selectionTail != null) {
			int x = e.getX();
			int y = e.getY();
			
			if (x > (leftOffset + cellWidth) && x < (leftOffset + width) && y > topOffset && y < (topOffset + height)) {
				int col = (x - leftOffset) / cellWidth;
				int row = (y - topOffset) / cellHeight + 1;
				
				Calendar first = getFirstDay(currentMonth);
				int firstDayRow = computeRow(first.get(Calendar.DATE), first.get(Calendar.DAY_OF_WEEK) - 1);
				int dayOfMonth = (col - 1) * DAYS_IN_WEEK + row - (firstDayRow - 1);
				Calendar last = getLastDay(currentMonth); 
				if (dayOfMonth >= 1 && dayOfMonth <= last.get(Calendar.DATE)) {
					if (dayOfMonth != selectionTail.get(Calendar.DATE)) {
						selectionTail.setTime(currentMonth.getTime());
						selectionTail.set(Calendar.DATE, dayOfMonth);
					}
					
					repaintMonthPanel();
				}
			}
		}
	}
	
	/**
	 * Scales the specified font with the default factor size.
	 * @param f the font to be scaled
	 * @return the derived font
	 */
	private Font scaleFont(Font f) {
		// The scaled size is cut to a whole number before deriving the font. With a factor of 1.5,
		// size 11 becomes 16, not 16.5.
		int newSize = (int)(((double)f.getSize()) * factor);
		return f.deriveFont((float)newSize);
	}
	
	/**
	 * Draw the MonthPanel image with the size of the current factor to the Graphics2D object provided.
	 * @param g2 the Graphics2D object of the app
	 * @param xOff the painting x shift
	 * @param yOff the painting y shift
	 * @param showDayNames whether to include day names along the painting area
	 * @param showMonthName whether to include month name along the painting area
	 */
	public void drawShapes(Graphics2D g2, int xOff, int yOff, boolean showDayNames, boolean showMonthName) {
		// Cell sizes are scaled and truncated. With factor 2, a cell is 70 x 50 and the month name
		// area is 60 high.
		int pCellWidth = (int) (((double) cellWidth) * factor);
		int pCellHeight = (int) (((double) cellHeight) * factor);
		int pMonthNameHeight = (int) (((double) monthNameHeight) * factor);
		
		// Without day names only the six week columns are drawn. paintDay then shifts each column
		// left by one to fill the gap.
		if (showDayNames) {
			width = pCellWidth * DAYS_IN_WEEK;
		} else {
			width = pCellWidth * (DAYS_IN_WEEK - 1);
		}
		
		if (showMonthName) {
			// Seven weekday rows, plus the month name strip when it is shown. With factor 2 and a
			// month name: 7 * 50 + 60 = 410.
			height = pCellHeight * DAYS_IN_WEEK + pMonthNameHeight;
		} else {
			height = pCellHeight * DAYS_IN_WEEK;
		}
		
		// This writes into the shared width, height and prefDim fields, so after drawShapes the
		// preferred size and the area paintComponent fills follow the last drawShapes call.
		prefDim.setSize(width, height);
		
		// paint background white
		Color origColor = g2.getColor();
		g2.setColor(Color.white);
		g2.fillRect(xOff, yOff, width, height);
		g2.setColor(origColor);
		
		Color oldColor = g2.getColor();
		Font oldFont = g2.getFont();
		
		g2.setFont(scaleFont(g2.getFont()));		
		
		FontMetrics metrics = g2.getFontMetrics();
		int textHeight = metrics.getHeight();
		
		CalendarDisplayAttributes att = provider.getDayNameAttributes();
		
		// fill day names
		if (showDayNames) {
			g2.setColor(att.getFgColor());
			g2.setFont(scaleFont(att.getFont()));
			
			for (int i = 0; i < DAYS_IN_WEEK; ++i) {
				int y = (i) * pCellHeight + (showMonthName ? pMonthNameHeight : 0);
				g2.setColor(att.getBgColor());
				g2.fillRect(0 * pCellWidth + xOff, y + yOff, pCellWidth-1, pCellHeight);
				g2.setColor(att.getFgColor());
				g2.drawString(get2LetterDayName(i), pCellWidth / 3 + xOff, y + pCellHeight / 2 + textHeight / 2 + yOff);
			}
		}
		
		Calendar tempHead = Calendar.getInstance();
		Calendar tempTail = Calendar.getInstance();
		if (selectionHead != null) {
			tempHead.setTime(selectionHead.getTime());
			tempTail.setTime(selectionTail.getTime());
		}
		// The head may lie after the tail after a drag or shift-click, so painting uses an ordered
		// copy and leaves the real selection untouched.
		if (selectionHead != null && selectionHead.after(selectionTail)) {
			tempHead.setTime(selectionTail.getTime());
			tempTail.setTime(selectionHead.getTime());
		}
		
		Calendar tempMonth = getFirstDay(currentMonth);
		String monthName = "10.";
		// The width of "10." is the reference for right-aligning the day numbers, so one-digit and
		// two-digit days end at the same x.
		int maxWidth = metrics.stringWidth(monthName);
		int thisMonth = tempMonth.get(Calendar.MONTH);
		
		// This walks from the 1st until the date rolls into the next month, so it paints exactly
		// the days of this month.
		while (thisMonth == tempMonth.get(Calendar.MONTH)) {
			// The range test includes both ends. Calendar.equals also compares time and settings,
			// so the days stay aligned only because they are copied from the same time of day.
			if (selectionHead != null && (tempMonth.equals(tempHead) || (tempMonth.after(tempHead) && tempMonth.before(tempTail)) || tempMonth.equals(tempTail))) {
				paintDay(g2, tempMonth, maxWidth, textHeight, metrics, provider.getSelectionDisplayAttributes(tempMonth), xOff, yOff, showDayNames, showMonthName, false);
			} else {
				paintDay(g2, tempMonth, maxWidth, textHeight, metrics, provider.getDisplayAttributes(tempMonth), xOff, yOff, showDayNames, showMonthName, false);
			}
			tempMonth.add(Calendar.DATE, 1);
		}
		// draw month name
		if (showMonthName) {
			g2.setColor(att.getFgColor());
			g2.setFont(scaleFont(att.getFont()));
			String imeMjeseca = Utilities.getMonthName(currentMonth.get(Calendar.MONTH), true);
			g2.drawString(imeMjeseca, (width - metrics.stringWidth(imeMjeseca)) / 2 + xOff, pMonthNameHeight / 2 + textHeight / 3 + yOff);
			
			// draw border around the widget
			g2.drawLine(xOff, yOff, width + xOff, yOff);
			g2.drawLine(xOff, yOff, xOff, height + yOff);
			g2.drawLine(width + xOff, yOff, width + xOff, height + yOff);
		}
		
		// draw horizontal line under month name, under the last day line
		g2.drawLine(xOff, yOff + (showMonthName ? pMonthNameHeight : 0), width + xOff, yOff + (showMonthName ? pMonthNameHeight : 0));
		g2.drawLine(xOff, DAYS_IN_WEEK * pCellHeight + yOff + (showMonthName ? pMonthNameHeight : 0), width + xOff, DAYS_IN_WEEK * pCellHeight + yOff + (showMonthName ? pMonthNameHeight : 0));
		
		// draw day names line
		if (showDayNames) {
			g2.drawLine(pCellWidth + xOff, yOff + (showMonthName ? pMonthNameHeight : 0), pCellWidth + xOff, height + yOff);
		}
		
		g2.setColor(oldColor);
		g2.setFont(oldFont);
	}

	/**
	 * Paints the day represented by the specified Calendar object using the specified Graphics2D object, display attributes and optionally moving the date in the cell to the left.
	 * @param g2 the Graphics2D object of the app
	 * @param day the day to be represented as a Calendar object
	 * @param maxWidth the maximum displayable width
	 * @param textHeight the font text height
	 * @param metrics the FontMetrics object
	 * @param att the CalendarDisplayAttributes of this day
	 * @param xOff the painting x shift
	 * @param yOff the painting y shift
	 * @param showDayNames whether to include day names along the painting area
	 * @param showMonthName whether to include month name along the painting area
	 * @param showTodaySelected whether to show the selection as today
	 */
	private void paintDay(Graphics2D g2, Calendar day, int maxWidth, int textHeight, FontMetrics metrics, CalendarDisplayAttributes att, int xOff, int yOff, boolean showDayNames, boolean showMonthName, boolean showTodaySelected) {
		int pCellWidth = (int) (((double) cellWidth) * factor);
		int pCellHeight = (int) (((double) cellHeight) * factor);
		int pMonthNameHeight = (int) (((double) monthNameHeight) * factor);
		
		int row = computeRow(day.get(Calendar.DATE), day.get(Calendar.DAY_OF_WEEK) - 1);
		int col = computeColumn(day.get(Calendar.DATE), day.get(Calendar.DAY_OF_WEEK) - 1);

		// Without the day-name column, week columns move one cell left, so week 1 starts at x = 0.
		col -= (showDayNames ? 0 : 1);
		
		g2.setColor(att.getBgColor());
		g2.fillRect(col * pCellWidth + xOff, (row - 1) * pCellHeight + yOff + (showMonthName ? pMonthNameHeight : 0), pCellWidth, pCellHeight);
		if (showTodaySelected) {
			g2.setColor(att.getBorderColor());
			g2.drawRect(col * pCellWidth + 3 + xOff, (row - 1) * pCellHeight + 3 + yOff + (showMonthName ? pMonthNameHeight : 0), pCellWidth - 6, pCellHeight - 6);
		}
		g2.setColor(att.getFgColor());
		g2.setFont(scaleFont(att.getFont()));
		
		String dayText = "" + day.get(Calendar.DATE) + ".";
		int textWidth = metrics.stringWidth(dayText);
		// The text is right-aligned to the cell centre plus half the "10." width.
		int x = col * pCellWidth + pCellWidth / 2 + maxWidth / 2 - textWidth + xOff;
		int y = (row - 1) * pCellHeight + pCellHeight / 2 + textHeight / 2 + yOff + (showMonthName ? pMonthNameHeight : 0);
		
		g2.drawString(dayText, x, y);
	}
	
	/**
	 * Paints this MonthPanel using the specified Graphics object.
	 * @param g the Graphics object to use when painting
	 */
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		
		Graphics2D g2 = (Graphics2D) g;
		
		// paint background white
		Color origColor = g2.getColor();
		g2.setColor(Color.white);
		g2.fillRect(leftOffset, topOffset, width, height);
		g2.setColor(origColor);
		
		Color oldColor = g2.getColor();
		Font oldFont = g2.getFont();
		
		FontMetrics metrics = g2.getFontMetrics();
		int textHeight = metrics.getHeight();
		
		// draw horizontal lines of weeks
		for (int i = 0; i <= MAX_WEEKS_IN_MONTH + 1; ++i) {
			int y = i * cellHeight;
			g2.drawLine(leftOffset, y + topOffset, width + leftOffset, y + topOffset);
		}
		// draw vertical lines for each day
		for (int i = 0; i <= MAX_WEEKS_IN_MONTH + 1; ++i) {
			int x = i * cellWidth;
			g2.drawLine(x + leftOffset, topOffset, x + leftOffset, height + topOffset);
		}
		
		CalendarDisplayAttributes att = provider.getDayNameAttributes();
		// fill day names
		g2.setColor(att.getFgColor());
		g2.setFont(att.getFont());
		
		for (int i = 0; i < DAYS_IN_WEEK; ++i) {
			int y = (i) * cellHeight;
			g2.setColor(att.getBgColor());
			g2.fillRect(0 * cellWidth + leftOffset + 1, y + topOffset + 1, cellWidth - 1, cellHeight - 1);
			g2.setColor(att.getFgColor());
			g2.drawString(get2LetterDayName(i), leftOffset + 7, y + cellHeight / 2 + textHeight / 3 + topOffset);
		}
		
		Calendar tempHead = Calendar.getInstance();
		Calendar tempTail = Calendar.getInstance();
		if (selectionHead != null) {
			tempHead.setTime(selectionHead.getTime());
			tempTail.setTime(selectionTail.getTime());
		}
		if (selectionHead != null && selectionHead.after(selectionTail)) {
			tempHead.setTime(selectionTail.getTime());
			tempTail.setTime(selectionHead.getTime());
		}
		
		// This uses the same ordered-copy and month walk as drawShapes, but in fixed, unscaled
		// cell sizes.
		Calendar tempMonth = getFirstDay(currentMonth);
		String monthName = "10.";
		int maxWidth = metrics.stringWidth(monthName);
		int thisMonth = tempMonth.get(Calendar.MONTH);
		
		while (thisMonth == tempMonth.get(Calendar.MONTH)) {
			if (selectionHead != null && (tempMonth.equals(tempHead) || (tempMonth.after(tempHead) && tempMonth.before(tempTail)) || tempMonth.equals(tempTail))) {
				paintDay(g2, tempMonth, maxWidth, textHeight, metrics, provider.getSelectionDisplayAttributes(tempMonth));
			} else {
				paintDay(g2, tempMonth, maxWidth, textHeight, metrics, provider.getDisplayAttributes(tempMonth));
			}
			tempMonth.add(Calendar.DATE, 1);
		}
		g2.setColor(oldColor);
		g2.setFont(oldFont);
	}

	/**
	 * Paints the day represented by the specified Calendar object using the specified Graphics2D object and display attributes.
	 * @param g2 the Graphics2D object of the app
	 * @param day the day to be represented as a Calendar object
	 * @param maxWidth the maximum displayable width
	 * @param textHeight the font text height
	 * @param metrics the FontMetrics object
	 * @param att the CalendarDisplayAttributes of this day
	 */
	private void paintDay(Graphics2D g2, Calendar day, int maxWidth, int textHeight, FontMetrics metrics, CalendarDisplayAttributes att) {
		int row = computeRow(day.get(Calendar.DATE), day.get(Calendar.DAY_OF_WEEK) - 1);
		int col = computeColumn(day.get(Calendar.DATE), day.get(Calendar.DAY_OF_WEEK) - 1);
		
		g2.setColor(att.getBgColor());
		// The fill is inset by one pixel so the grid lines drawn earlier stay visible.
		g2.fillRect(col * cellWidth + leftOffset + 1, (row - 1) * cellHeight + topOffset + 1, cellWidth - 1, cellHeight - 1);
		g2.setColor(att.getBorderColor());
		g2.drawRect(col * cellWidth + leftOffset + 3, (row - 1) * cellHeight + topOffset + 3, cellWidth - 6, cellHeight - 6);
		g2.setColor(att.getFgColor());
		g2.setFont(att.getFont());
		
		String dayText = "" + day.get(Calendar.DATE) + ".";
		int textWidth = metrics.stringWidth(dayText);
		int x = col * cellWidth + (cellWidth / 2) + maxWidth / 2 - textWidth + leftOffset;
		int y = (row - 1) * cellHeight + cellHeight / 2 + textHeight / 3 + topOffset;
		
		g2.drawString(dayText, x, y);
	}
	
	/**
	 * The preferred dimensions of this MonthPanel.
	 * @return the preferred dimensions of this MonthPanel
	 */
	public Dimension getPreferredSize() {
		return prefDim;
	}

	/**
	 * Returns the first day in the specified month.
	 * @param current the month represented by a Calendar object
	 * @return the first day in the specified month as a Calendar object
	 */
	public static Calendar getFirstDay(Calendar current) {
		Calendar temp = Calendar.getInstance();
		temp.setTime(current.getTime());
		temp.set(Calendar.DATE, 1);
		return temp;
	}

	/**
	 * Returns the last day in the specified month.
	 * @param current the month represented by a Calendar object
	 * @return the last day in the specified month as a Calendar object
	 */
	public static Calendar getLastDay(Calendar current) {
		Calendar temp = Calendar.getInstance();
		temp.setTime(current.getTime());
		// The date is moved to the 1st before adding a month. Adding a month to the 31st would
		// clamp to a shorter month's end, and subtracting a day then would give the wrong day.
		temp.set(Calendar.DATE, 1);
		temp.add(Calendar.MONTH, 1);
		temp.add(Calendar.DATE, -1);
		return temp;
	}

	/**
	 * Computes the calendar row for the given day.
	 * @param dayOfMonth the day of the month
	 * @param dayOfWeek the day of the week
	 * @return the calendar row
	 */
	public static final int computeRow(int dayOfMonth, int dayOfWeek) {
		// This gives the weekday of the 1st, counted from Monday as 0. dayOfWeek is DAY_OF_WEEK -
		// 1, so Sunday is 0. For a month starting on Wednesday: (7 - 0 + 3 - 1) % 7 = 2.
		int shiftedDayOfWeek = (7 - ((dayOfMonth - 1) % 7) + dayOfWeek - 1) % 7;
		// This gives the Monday-based weekday of the day as a row from 1 to 7. With the 1st on a
		// Wednesday, day 10 gives (2 + 9) % 7 + 1 = 5, which is Friday.
		return ((shiftedDayOfWeek + dayOfMonth - 1) % 7) + 1;
	}
	
	/**
	 * Computes the calendar column for the given day.
	 * @param dayOfMonth the day of the month
	 * @param dayOfWeek the day of the week
	 * @return the calendar column
	 */
	public static final int computeColumn(int dayOfMonth, int dayOfWeek) {
		int shiftedDayOfWeek = (7 - ((dayOfMonth - 1) % 7) + dayOfWeek - 1) % 7;
		// This gives the one-based week in which the day falls. With the 1st on a Wednesday, day
		// 10 gives (2 + 9) / 7 + 1 = 2, and day 31 gives 33 / 7 + 1 = 5.
		return ((shiftedDayOfWeek + dayOfMonth - 1) / 7) + 1;
	}
	
	/**
	 * Returns the two letter name of the day shown in the given row, 0 being the first row.
	 * @param day the row index of the day
	 * @return the two letter name of the specified day
	 */
	public static final String get2LetterDayName(int day) {
		// Rows 0 to 6 map to 2 to 7 and then 1, following Calendar.MONDAY to SATURDAY and then
		// SUNDAY, so the first row is Monday.
		day += 2;
		if (day == 8) {
			day = 1;
		}
		return Utilities.getDayName(day, true, true);
	}
	
	/**
	 * Refreshes this MonthPanel and repaints it.
	 */
	public void repaintMonthPanel() {
		invalidate();
		revalidate();
		repaint();
	}
	
	/**
	 * Clears the selection.
	 */
	public void resetSelection() {
		// After this, getSelection returns null. Both fields are cleared together, and
		// getSelection checks only the head.
		selectionTail = null;
		selectionHead = null;
	}

	/**
	 * Calls CalendarDialog.cancel().
	 */
	public void cancel() {
		resetSelection();
		if (calendarDialog != null) {
			calendarDialog.cancel();
		}
	}

	/**
	 * Calls CalendarDialog.ok().
	 */
	public void ok() {
		if (calendarDialog != null) {
			calendarDialog.ok();
		}
	}

	/**
	 * Get the currently selected interval.
	 * @return the currently selected interval
	 */
	public Calendar[] getSelection() {
		if (selectionHead == null) {
			return null;
		}

		// The result is ordered earliest first. It holds the panel's own Calendar objects, so
		// changing them changes the selection.
		if (selectionHead.before(selectionTail)) {
			return new Calendar[] { selectionHead, selectionTail };
		} else {
			return new Calendar[] { selectionTail, selectionHead };
		}
	}
	
}
