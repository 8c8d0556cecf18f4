package com.quadaren.ui.component;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

/**
 * Inserts spaces after the 3rd and 7th digit, so "13812345678" becomes "138 1234 5678". If a space
 * is deleted by itself, the digit next to it is removed too.
 */
public class PhoneNumberWatcher implements TextWatcher
{
    private boolean spaceDeleted;
    private int deletePosition;
    private boolean applyingChange;
    private boolean cursorAfterSpace;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
        // Edits made in afterTextChanged trigger this watcher again. applyingChange makes those
        // nested calls do nothing.
        if (!applyingChange) {
            int selectionStart = Selection.getSelectionStart(s);
            int selectionEnd = Selection.getSelectionEnd(s);
            if (s.length() > 1 // Can delete another character
 && count == 1 // Deleting only one character
 && after == 0 // Result of the deletion
 && s.charAt(start) == ' ' // Deleting a space
 && selectionStart == selectionEnd) { // Not selecting a range
                spaceDeleted = true;
                deletePosition = start;
                // If the caret was just after the space, this was a backspace, so the digit before
                // the space goes. Otherwise it was a forward delete, so the digit after goes.
                if (selectionStart == start + 1) {
                    cursorAfterSpace = true;
                } else {
                    cursorAfterSpace = false;
                }
            } else {
                spaceDeleted = false;
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!applyingChange) {
            applyingChange = true;
            // A deleted space at index 0 has no digit before it to remove.
            if (spaceDeleted && deletePosition > 0) {
                if (cursorAfterSpace) {
                    if (deletePosition - 1 < s.length()) {
                        s.delete(deletePosition - 1, deletePosition);
                    }
                } else {
                    if (deletePosition < s.length()) {
                        s.delete(deletePosition, deletePosition + 1);
                    }
                }
            }
            formatPhone(s);
            applyingChange = false;
        }
    }
    private static final int STATE_START = 1;
    private static final int STATE_SIGN = 2;
    private static final int STATE_DIGITS = 3;
    private static final int STATE_SPACE = 4;
    public void formatPhone(Editable s) {

        int nLength = s.length();

        // Text longer than 14 characters, or 3 characters or fewer, is left unformatted.
        if( nLength > "+1nn-nnnn-nnnn".length() ) {
            return;
        }
        // Just ignore input of 3 characters or fewer

        if (nLength <= 3 )
            return;
        // Kept so the original text can be restored when an invalid character is found.
        CharSequence tempCs = s.subSequence(0, nLength);

        int i = 0;
        //Remove any old spaces
        while (i < s.length()) {
            char c = s.charAt(i);
            if (c == ' ')
                s.delete(i, i+1);
            else
                i++;
        }
        nLength = s.length();
        int[] spaceIndex = new int[2];
        int spaceCounter = 0;
        //Now figure out where the spaces need to be
        int counter = 0;

        //if it is going to start with a sign, it will be the first character
        int state = STATE_START;
        for (int j = 0; j < nLength; j++) {
            char c = s.charAt(j);
            switch (c) {
                case ' ':
                    state = STATE_SPACE;
                    break;
                case '+':
                //Can only be the first char
                if (j == 0)
                    state = STATE_SIGN;
                else {
                    // A '+' anywhere but first, a digit right after '+', or any other character
                    // restores the text and stops.
                    s.replace(0, nLength, tempCs);
                    return;
                }
                break;
                case '0':
                case '1':
                case '2':
                case '3':
                case '4':
                case '5':
                case '6':
                case '7':
                case '8':
                case '9':
                //Cannot be directly after sign
                if (state == STATE_SIGN) {
                    s.replace(0, nLength, tempCs);
                    return;
                } else if (state == STATE_DIGITS)
                //Even if not on the space directly, as soon as we hit the next digit, we must create a space
                    spaceIndex[spaceCounter++] = j;
                else if (state != STATE_SPACE) {
                    if (counter == 3 || counter == 7)
                        spaceIndex[spaceCounter++] = j;
                }
                //Now that we have a valid digit, it will be part of the digits already
                counter++;
                state = STATE_START;
                break;

                default:
                //Not acceptable
                s.replace(0, nLength, tempCs);
                return;
            }
        }

        //Now put in the spaces where needed
        for (i = 0; i < spaceCounter; i++) {
            // Each inserted space shifts later indexes by one. So the indexes 3 and 7 become
            // insert points 3 and 8.
            int offset = spaceIndex[i] + i;
            s.replace(offset, offset, " ");
        }
        //remove trailing spaces, if any
        int length = s.length();
        // Removes any spaces left at the end.
        while (length > 0) {
            length--;
            //break when non space is found
            if (s.charAt(length) != ' ')
                break;
            //else remove
            s.delete(length, length+1);
        }
    }
}
