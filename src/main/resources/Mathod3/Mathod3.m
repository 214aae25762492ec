function y = Mathod3(x)
% Placeholder for the component's MATLAB function, whose source is not in this repository:
% it returns its input.
y = x;
end
