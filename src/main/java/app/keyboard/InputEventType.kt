/*
 * DetailKeyboardView sends only NUMBER and EQUIL; NormalKeyboardView sends NUMBER, SWAP, HASH and
 * AST.
 */
package app.keyboard

/**
 * What a keypad reports to its listener, with the text as the second argument.
 * NUMBER: the text changed; EQUIL: the calculator's "="; HASH: next/done key; AST: OK key;
 * SWAP: the Calc key, which opens DetailDialog.
 */
enum class InputEventType {
    NUMBER, EQUIL, HASH, AST, SWAP
}
